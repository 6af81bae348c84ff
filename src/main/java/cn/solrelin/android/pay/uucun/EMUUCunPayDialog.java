/*
 * Confirm dialog for the "uucun" key. It keeps productName, feeType, secretKey and passId until
 * the player confirms, then passes them, with proid and univalent, to EMUUCunPayManager. Its
 * constructor places titleId and text after the SDK fields, unlike the other dialogs.
 */
package cn.solrelin.android.pay.uucun;

import android.content.Context;

import cn.solrelin.android.pay.common.OnPayFinishListener;
import cn.solrelin.android.pay.util.PayDialog;

public class EMUUCunPayDialog extends PayDialog {
	private final String productName;
	private final int feeType;
	private final String secretKey;
	private final String passId;

	public EMUUCunPayDialog(Context context, int proid, int univalent, String productName, int feeType,
			String secretKey, String passId, int titleId, String text, OnPayFinishListener listener) {
		super(context, proid, univalent, titleId, text, listener);
		this.productName = productName;
		this.feeType = feeType;
		this.secretKey = secretKey;
		this.passId = passId;
	}

	@Override
	protected void pay() {
		EMUUCunPayManager.pay(getContext(), proid, univalent, productName, feeType, secretKey, passId, listener);
	}
}
