// Stand-in for AdMob's old SDK (com.google.ads): the banner size.
package com.google.ads;

public final class AdSize {
	/**
	 * Only BANNER exists in this stub, while AdMob's AdSize also offers other sizes.
	 */
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
