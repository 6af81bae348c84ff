/*
 * RewardActivity calls it only with a non-empty list.
 */
package cn.solrelin.reward;

import java.util.ArrayList;

public interface OnGetRewardListener {
	void onGetReward(ArrayList<RewardItem> rewards);
}
