// Stand-in for AdMob's old SDK (com.google.ads): a load reports to the listener afterwards on the
// main thread, and show() shows a plain full-screen placeholder.
package com.google.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class InterstitialAd implements Ad {
	private final Activity activity;
	private AdListener listener;
	private boolean ready;

	public InterstitialAd(Activity activity, String adUnitId) {
		this.activity = activity;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Always reports onReceiveAd and never onFailedToReceiveAd, unlike AdMob, which can fail to
	 * load.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				ready = true;
				if (listener != null) {
					listener.onReceiveAd(InterstitialAd.this);
				}
			}
		});
	}

	public void show() {
		if (!ready) {
			return;
		}
		TextView placeholder = new TextView(activity);
		placeholder.setText("AD");
		placeholder.setGravity(Gravity.CENTER);
		placeholder.setTextColor(Color.WHITE);
		placeholder.setBackgroundColor(Color.MAGENTA);
		Dialog screen = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
		screen.setContentView(placeholder);
		// Closing this dialog reports nothing, unlike AdMob, which calls onDismissScreen.
		screen.show();
		if (listener != null) {
			listener.onPresentScreen(this);
		}
	}
}
