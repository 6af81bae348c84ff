/*
 * Shows the offer wall when created. On every resume it turns the entries the wall reports as
 * earned into RewardItems and passes them to the listener.
 */
package cn.solrelin.reward;

import android.app.Activity;
import android.os.Bundle;

import com.offerwall.OfferWall;

import java.util.ArrayList;

/**
 * Opens the reward network's offers and hands the rewards earned there to the listener.
 */
public class RewardActivity extends Activity {
	/**
	 * May be null; the rewards collected on a resume then go to no one.
	 */
	private OnGetRewardListener listener;

	public void setOnGetRewardListener(OnGetRewardListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		OfferWall.showOffers(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A user comes back here from an offer: the network reports each reward earned once.
		ArrayList<RewardItem> rewards = new ArrayList<RewardItem>();
		for (int[] reward : OfferWall.takeEarned()) {
			// Each entry is read as type then count; for example, {14, 100} becomes type 14, count
			// 100.
			rewards.add(new RewardItem(reward[0], reward[1]));
		}
		if (!rewards.isEmpty() && listener != null) {
			listener.onGetReward(rewards);
		}
	}
}
