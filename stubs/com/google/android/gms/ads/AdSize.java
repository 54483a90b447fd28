// Stand-in for Google's ad SDK: the banner's height in dp, read by the stand-in AdView.
package com.google.android.gms.ads;

public class AdSize {
	/**
	 * Only the height is kept, unlike the SDK's BANNER, which is 320 by 50 dp.
	 */
	public static final AdSize BANNER = new AdSize(50);

	final int height;

	AdSize(int height) {
		this.height = height;
	}
}
