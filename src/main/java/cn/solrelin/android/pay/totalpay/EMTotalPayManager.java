/*
 * Starts a "totalpay" payment through CarrierBilling, passing product, message and type after
 * univalent. The outcome reaches the listener tagged with proid, and this class has no init step.
 */
package cn.solrelin.android.pay.totalpay;

import android.content.Context;

import cn.solrelin.android.pay.common.OnPayFinishListener;
import cn.solrelin.android.pay.util.CommonFunc;

import com.carrier.billing.CarrierBilling;

public class EMTotalPayManager {
	public static void pay(Context context, int proid, int univalent, String product, String message,
			String type, OnPayFinishListener listener) {
		CarrierBilling.pay(context, "totalpay", CommonFunc.toListener(proid, listener),
				univalent, product, message, type);
	}
}
