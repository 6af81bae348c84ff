/*
 * Confirm dialog for the "sky" key. It keeps the Activity besides the dialog's Context because
 * EMSkyPayManager.pay takes an Activity, and it forwards the description unchanged.
 */
package cn.solrelin.android.pay.sky;

import android.app.Activity;

import cn.solrelin.android.pay.common.OnPayFinishListener;
import cn.solrelin.android.pay.util.PayDialog;

public class EMSkyPayDialog extends PayDialog {
	private final Activity act;
	private final String description;

	public EMSkyPayDialog(Activity act, int proid, int univalent, int titleId, String text,
			String description, OnPayFinishListener listener) {
		super(act, proid, univalent, titleId, text, listener);
		this.act = act;
		this.description = description;
	}

	@Override
	protected void pay() {
		EMSkyPayManager.pay(act, proid, univalent, description, listener);
	}
}
