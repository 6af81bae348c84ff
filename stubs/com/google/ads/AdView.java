// Stand-in for AdMob's old SDK (com.google.ads): a banner that shows a plain placeholder once
// loaded.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
	}

	/**
	 * Shows the placeholder at once, with no network fetch, unlike AdMob.
	 */
	public void loadAd(AdRequest request) {
		setText("AD");
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.BLUE);
	}
}
