// Stand-in for the reward (offer-wall) network: shows a plain offers screen and reports nothing
// earned; only a test's own call to earn adds earned rewards, which are then reported once.
package com.offerwall;

import android.app.Activity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class OfferWall {
	private static final List<int[]> earned = new ArrayList<int[]>();

	public static void showOffers(Activity activity) {
		TextView offers = new TextView(activity);
		offers.setText("Offers");
		activity.setContentView(offers);
	}

	public static synchronized void earn(int type, int count) {
		earned.add(new int[] {type, count});
	}

	/** The rewards earned since the last call, each as {type, count}. */
	public static synchronized List<int[]> takeEarned() {
		List<int[]> taken = new ArrayList<int[]>(earned);
		earned.clear();
		return taken;
	}
}
