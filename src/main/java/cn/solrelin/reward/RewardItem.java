/*
 * Immutable pair of ints that RewardActivity builds from each earned entry; toString gives, for
 * example, RewardItem[type=14, count=100].
 */
package cn.solrelin.reward;

/**
 * One reward that the reward network reports earned: its type and how many.
 */
public class RewardItem {
	private final int type;
	private final int count;

	public RewardItem(int type, int count) {
		this.type = type;
		this.count = count;
	}

	public int getType() {
		return type;
	}

	public int getCount() {
		return count;
	}

	@Override
	public String toString() {
		return "RewardItem[type=" + type + ", count=" + count + "]";
	}
}
