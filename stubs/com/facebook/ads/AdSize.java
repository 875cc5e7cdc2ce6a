/*
 * Stand-in for the Audience Network SDK's banner sizes (an ad service, not had here).
 */
package com.facebook.ads;

public class AdSize {
	public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
