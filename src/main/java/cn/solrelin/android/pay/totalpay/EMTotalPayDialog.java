/*
 * Confirm dialog for the "totalpay" key. It keeps product, message and type until the player
 * confirms, then hands them, with proid and univalent, to EMTotalPayManager in that order.
 */
package cn.solrelin.android.pay.totalpay;

import android.content.Context;

import cn.solrelin.android.pay.common.OnPayFinishListener;
import cn.solrelin.android.pay.util.PayDialog;

public class EMTotalPayDialog extends PayDialog {
	private final String product;
	private final String message;
	private final String type;

	public EMTotalPayDialog(Context context, int proid, int univalent, int titleId, String text,
			String product, String message, String type, OnPayFinishListener listener) {
		super(context, proid, univalent, titleId, text, listener);
		this.product = product;
		this.message = message;
		this.type = type;
	}

	@Override
	protected void pay() {
		EMTotalPayManager.pay(getContext(), proid, univalent, product, message, type, listener);
	}
}
