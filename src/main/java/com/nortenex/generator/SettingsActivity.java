/*
 * Shows the wallpaper settings from a Russian or default preference XML, chosen by
 * MainActivity.currentLanguage, and loads two ad views into its layout. The key constants are the
 * preference names PWS reads and listens for, so they must match the keys in both XML files.
 */
package com.nortenex.generator;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.widget.LinearLayout;

public class SettingsActivity extends PreferenceActivity {
	@Override
	protected void onDestroy() {
		// Each ad view is destroyed only when its loadd flag is set.
		if (fad.loadd){ fad.adFBView.destroy(); }
		if (aad.loadd){ aad.mAdView.destroy(); }
		super.onDestroy();
	}
	protected void FBLoad(){
		fad = new FacebookAd(this);
		layout=findViewById(R.id.adFBView);
		layout.addView(fad.adFBView);
		fad.loadAdv();
	}
	protected void ADMOBLoad(){
		aad = new AdmobAd(findViewById(R.id.adView));
		aad.loadAdmobAdv();
	}
	private FacebookAd fad;
	private LinearLayout layout;
	public AdmobAd aad;
	/**
	 * Renaming a key here breaks loading in PWS unless both XML files change with it.
	 */
	public static final String FACE_FIRST = "faceFirst";
	public static final String BACK_SIDE_ROT = "backsideRot";
	public static final String SCALE_VALUE = "watchScale";
	public static final String HOR_POSITION = "horPosition";
	public static final String VER_POSITION = "verPosition";
	public static final String COLOR_BG = "colorBg";
	public static final String COLOR_CASE = "colorCase";
	public static final String COLOR_GEARS = "colorGears";
	public static final String COLOR_HANDS = "colorHands";
	public static final String COLOR_STONES = "colorStones";
	public static final String COLOR_CHARGE = "colorCharge";
	public static final String COLOR_ECCENTRIC = "colorEccentric";
	public static final String COLOR_BASEL = "colorBasel";
	public static final String COLOR_CANVA = "colorCanva";
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (MainActivity.currentLanguage.equals("ru")){
			addPreferencesFromResource(R.xml.prefs_rus);
		} else {
			addPreferencesFromResource(R.xml.prefs);
		}
		// Must run before FBLoad and ADMOBLoad, which look up their ad containers by id in this
		// layout.
		setContentView(R.layout.main2);
		FBLoad();
		ADMOBLoad();
	}
}
