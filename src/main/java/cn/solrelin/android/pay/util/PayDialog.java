/*
 * Base of the per-key confirm dialogs. The constructor fills in the title, message and both
 * buttons; subclasses only supply pay, which reads the protected proid, univalent and listener.
 */
package cn.solrelin.android.pay.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.solrelin.android.pay.common.OnPayFinishListener;

/**
 * Asks the player to confirm a payment: confirm starts it through the SDK manager, cancel tells
 * the listener that it was not paid.
 */
public abstract class PayDialog extends AlertDialog {
	protected final int proid;
	protected final int univalent;
	protected final OnPayFinishListener listener;

	/**
	 * proid and listener are final because the anonymous button listeners below capture them.
	 */
	protected PayDialog(Context context, final int proid, int univalent, int titleId, String text,
			final OnPayFinishListener listener) {
		super(context);
		this.proid = proid;
		this.univalent = univalent;
		this.listener = listener;
		// titleId is a string resource id, while text is shown as given.
		setTitle(titleId);
		setMessage(text);
		// Confirm only hands off to the subclass; the outcome reaches the listener later through
		// the SDK callback, not from here.
		setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				pay();
			}
		});
		setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Reported straight from the dialog, so no CarrierBilling order is made.
				listener.onPayFinish(proid, false);
			}
		});
	}

	/** Starts the payment through this dialog's SDK manager. */
	protected abstract void pay();
}
