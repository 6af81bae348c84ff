/*
 * Confirm dialog for the "mm" key. PayDialog calls pay when the player confirms, and pay forwards
 * proid, univalent and the kept payCode to the shared EMMMBillingManager.
 */
package cn.solrelin.android.pay.mmbilling;

import android.content.Context;

import cn.solrelin.android.pay.common.OnPayFinishListener;
import cn.solrelin.android.pay.util.PayDialog;

public class EMMMPayDialog extends PayDialog {
	private final String payCode;

	public EMMMPayDialog(Context context, int proid, int univalent, int titleId, String text,
			String payCode, OnPayFinishListener listener) {
		super(context, proid, univalent, titleId, text, listener);
		this.payCode = payCode;
	}

	@Override
	protected void pay() {
		EMMMBillingManager.getInstance().pay(getContext(), proid, univalent, payCode, listener);
	}
}
