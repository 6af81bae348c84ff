/*
 * Initialises and pays through the "unicom" key of CarrierBilling. Only init takes a mode, which
 * it passes on unchanged; pay reports back through CommonFunc.toListener with proid.
 */
package cn.solrelin.android.pay.unicom;

import android.content.Context;

import cn.solrelin.android.pay.common.OnPayFinishListener;
import cn.solrelin.android.pay.util.CommonFunc;

import com.carrier.billing.CarrierBilling;

public class EMUnicomManager {
	public static void init(Context context, int mode) {
		CarrierBilling.init(context, "unicom", mode);
	}

	public static void pay(Context context, int proid, int univalent, String payCode,
			OnPayFinishListener listener) {
		CarrierBilling.pay(context, "unicom", CommonFunc.toListener(proid, listener), univalent, payCode);
	}
}
