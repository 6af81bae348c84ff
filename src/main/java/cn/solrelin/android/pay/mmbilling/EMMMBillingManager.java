/*
 * Initialises and pays through the "mm" key of CarrierBilling using one shared instance. Callers
 * reach it through getInstance, as EMMMPayDialog does, and results return through
 * CommonFunc.toListener.
 */
package cn.solrelin.android.pay.mmbilling;

import android.content.Context;

import cn.solrelin.android.pay.common.OnPayFinishListener;
import cn.solrelin.android.pay.util.CommonFunc;

import com.carrier.billing.CarrierBilling;

public class EMMMBillingManager {
	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static final EMMMBillingManager instance = new EMMMBillingManager();

	public static EMMMBillingManager getInstance() {
		return instance;
	}

	public void init(Context context) {
		CarrierBilling.init(context, "mm");
	}

	public void pay(Context context, int proid, int univalent, String payCode, OnPayFinishListener listener) {
		CarrierBilling.pay(context, "mm", CommonFunc.toListener(proid, listener), univalent, payCode);
	}
}
