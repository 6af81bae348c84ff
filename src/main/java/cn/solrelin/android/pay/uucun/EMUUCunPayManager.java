/*
 * Starts a "uucun" payment through CarrierBilling, passing productName, feeType, secretKey and
 * passId after univalent in that order. The outcome reaches the listener tagged with proid.
 */
package cn.solrelin.android.pay.uucun;

import android.content.Context;

import cn.solrelin.android.pay.common.OnPayFinishListener;
import cn.solrelin.android.pay.util.CommonFunc;

import com.carrier.billing.CarrierBilling;

public class EMUUCunPayManager {
	public static void pay(Context context, int proid, int univalent, String productName, int feeType,
			String secretKey, String passId, OnPayFinishListener listener) {
		CarrierBilling.pay(context, "uucun", CommonFunc.toListener(proid, listener),
				univalent, productName, feeType, secretKey, passId);
	}
}
