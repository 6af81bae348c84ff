/*
 * Starts a "bxpay" payment through CarrierBilling and returns its outcome to the listener, tagged
 * with proid, through CommonFunc.toListener; this class has no init step.
 */
package cn.solrelin.android.pay.bxpay;

import android.content.Context;

import cn.solrelin.android.pay.common.OnPayFinishListener;
import cn.solrelin.android.pay.util.CommonFunc;

import com.carrier.billing.CarrierBilling;

public class EMBxPayManager {
	public static void pay(Context context, int proid, int univalent, String payCode,
			OnPayFinishListener listener) {
		CarrierBilling.pay(context, "bxpay", CommonFunc.toListener(proid, listener), univalent, payCode);
	}
}
