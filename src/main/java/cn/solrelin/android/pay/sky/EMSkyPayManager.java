/*
 * Starts a "sky" payment through CarrierBilling, passing description where the other keys pass a
 * payCode. It needs an Activity, not just a Context.
 */
package cn.solrelin.android.pay.sky;

import android.app.Activity;

import cn.solrelin.android.pay.common.OnPayFinishListener;
import cn.solrelin.android.pay.util.CommonFunc;

import com.carrier.billing.CarrierBilling;

public class EMSkyPayManager {
	public static void pay(Activity act, int proid, int univalent, String description,
			OnPayFinishListener listener) {
		CarrierBilling.pay(act, "sky", CommonFunc.toListener(proid, listener), univalent, description);
	}
}
