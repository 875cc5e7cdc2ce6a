package com.nortenex.generator;

import android.content.Context;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/*
 * The Audience Network banner of the settings screen; SettingsActivity puts adFBView in its
 * layout and destroys it once an ad was asked for (loadd).
 */
public class FacebookAd {
	// the name of the settings banner's placement at the ad network
	private static final String PLACEMENT_ID = "settings_banner";

	public AdView adFBView;
	public boolean loadd = false;

	public FacebookAd(Context context) {
		adFBView = new AdView(context, PLACEMENT_ID, AdSize.BANNER_HEIGHT_50);
	}

	public void loadAdv() {
		adFBView.loadAd();
		loadd = true;
	}
}
