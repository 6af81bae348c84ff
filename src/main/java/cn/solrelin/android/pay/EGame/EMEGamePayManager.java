/*
 * Initialises and pays through the "egame" key of CarrierBilling. init registers the key with a
 * Context. pay needs an Activity, passes payCode and payName on, and reports back through
 * CommonFunc.toListener tagged with proid.
 */
package cn.solrelin.android.pay.EGame;

import android.app.Activity;
import android.content.Context;

import cn.solrelin.android.pay.common.OnPayFinishListener;
import cn.solrelin.android.pay.util.CommonFunc;

import com.carrier.billing.CarrierBilling;

public class EMEGamePayManager {
	public static void init(Context context) {
		CarrierBilling.init(context, "egame");
	}

	public static void pay(Activity act, int proid, int univalent, String payCode, String payName,
			OnPayFinishListener listener) {
		CarrierBilling.pay(act, "egame", CommonFunc.toListener(proid, listener), univalent, payCode, payName);
	}
}
