/*
 * Helpers shared by the pay code. connecChoose asks the server which pay company to use and stores
 * the answer through PreferUtil. toListener adapts CarrierBilling's callback to an
 * OnPayFinishListener so every manager reports in the same way.
 */
package cn.solrelin.android.pay.util;

import android.content.Context;
import android.util.Log;

import cn.solrelin.android.pay.common.OnPayFinishListener;

import com.carrier.billing.CarrierBilling;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

public class CommonFunc {
	/**
	 * Asks the studio's server which pay company to use and stores it. On failure the stored
	 * company stays.
	 */
	public static void connecChoose(Context context) {
		try {
			URL url = new URL("http://app.studio.example/paycompany.php?packages=" + context.getPackageName());
			// openStream blocks the calling thread until the server answers or the connection
			// fails.
			BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"));
			// The first line must be a bare integer once trimmed. A missing line or a non-number
			// throws, and the catch then logs a warning and leaves the stored company unchanged;
			// for example, an answer of "1008" stores 1008.
			int company = Integer.parseInt(in.readLine().trim());
			in.close();
			PreferUtil.setCurCompany(context, company);
			Log.i("CommonFunc", "pay company " + company);
		} catch (Exception e) {
			Log.w("CommonFunc", "pay company kept: " + e);
		}
	}

	/**
	 * Hands a billing SDK's outcome of the payment proid to the listener.
	 */
	public static CarrierBilling.Callback toListener(final int proid, final OnPayFinishListener listener) {
		// proid is captured here, so the SDK's callback only needs to supply paid.
		return new CarrierBilling.Callback() {
			@Override
			public void onResult(boolean paid) {
				listener.onPayFinish(proid, paid);
			}
		};
	}
}
