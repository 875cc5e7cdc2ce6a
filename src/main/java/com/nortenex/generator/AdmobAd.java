package com.nortenex.generator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/*
 * The AdMob banner of the settings screen, the view @id/adView of its layout; SettingsActivity
 * destroys it once an ad was asked for (loadd).
 */
public class AdmobAd {
	public AdView mAdView;
	public boolean loadd = false;

	public AdmobAd(AdView adView) {
		mAdView = adView;
	}

	public void loadAdmobAdv() {
		mAdView.loadAd(new AdRequest.Builder().build());
		loadd = true;
	}
}
