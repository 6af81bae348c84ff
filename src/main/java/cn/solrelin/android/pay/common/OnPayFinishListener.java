/*
 * Callback through which every pay manager and PayDialog report a payment's outcome.
 */
package cn.solrelin.android.pay.common;

/**
 * Hears the outcome of a payment.
 */
public interface OnPayFinishListener {
	void onPayFinish(int proid, boolean paid);
}
