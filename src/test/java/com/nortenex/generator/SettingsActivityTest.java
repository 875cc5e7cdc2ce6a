/*
 * Tests that SettingsActivity lists its preferences with both banners in the chosen language, and
 * that values typed into its fields reach a running wallpaper. Typing into the fields goes through
 * IntEditTextPreference, so text is stored as ints. The effects are read from the PWS and
 * AnalogNortenex statics and from frames drawn through Host.
 */
package com.nortenex.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.preference.EditTextPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	@Test
	public void theSettingsScreenListsThePreferencesWithItsBanners() {
		ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
		SettingsActivity settings = controller.get();
		assertEquals(14, settings.getPreferenceScreen().getPreferenceCount());
		assertEquals("Face first", settings.findPreference(SettingsActivity.FACE_FIRST).getTitle());
		// fad is private, so it is read by reflection.
		FacebookAd facebook = ReflectionHelpers.getField(settings, "fad");
		assertTrue(facebook.loadd);
		// The Audience Network banner is built in code, and must sit inside the layout's adFBView
		// container.
		assertSame(settings.findViewById(R.id.adFBView), facebook.adFBView.getParent());
		assertTrue(settings.aad.loadd);
		assertSame(settings.findViewById(R.id.adView), settings.aad.mAdView);
		// The first activity is torn down before a second one is built.
		controller.pause().stop().destroy();

		String language = MainActivity.currentLanguage;
		// currentLanguage is read when the activity is created. The finally block restores it so
		// later tests keep the device's language.
		MainActivity.currentLanguage = "ru";
		try {
			settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
			assertEquals("Сначала циферблат", settings.findPreference(SettingsActivity.FACE_FIRST).getTitle());
			assertEquals(14, settings.getPreferenceScreen().getPreferenceCount());
		} finally {
			MainActivity.currentLanguage = language;
		}
	}

	@Test
	public void aValueSetThereReachesTheRunningWallpaper() throws Exception {
		Host.start();
		Host.buildAll();
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		EditTextPreference scale = (EditTextPreference) settings.findPreference(SettingsActivity.SCALE_VALUE);
		EditTextPreference caseColor = (EditTextPreference) settings.findPreference(SettingsActivity.COLOR_CASE);
		EditTextPreference position = (EditTextPreference) settings.findPreference(SettingsActivity.HOR_POSITION);

		caseColor.setText("#FF0000");
		// "#FF0000" is stored with full alpha and reaches PWS without any frame running.
		assertEquals(0xFFFF0000, PWS.case_color);
		// only the parts drawn in the case colour are built again
		assertFalse(AnalogNortenex.face_case.ok);
		assertTrue(AnalogNortenex.gear_1_6.ok);
		scale.setText("60");
		assertEquals(0.6f, PWS.scale_value, 0);
		position.setText("50");
		assertEquals(50, PWS.hor_pos);
		((EditTextPreference) settings.findPreference(SettingsActivity.COLOR_BG)).setText("#000080");
		Host.buildAll();
		assertEquals(0xFF000080, ShadowSurfaceHolder.frame.getPixel(2, 2));
		// scl is the surface width times the scale over the case's 1731 units: 1080 × 0.6 / 1731 ≈
		// 0.374.
		assertEquals(1080 * 0.6f / 1731, AnalogNortenex.scl, 1e-6);
		assertTrue(Host.near(Host.pixel(ClockTest.CASE_X, 0), 0xFFFF0000));

		// text that doesn't parse changes nothing
		caseColor.setText("red-ish");
		// "red-ish" fails Color.parseColor and "#50" fails Integer.parseInt. persistString then
		// stores nothing.
		scale.setText("#50");
		assertEquals(0xFFFF0000, PWS.case_color);
		assertEquals(0.6f, PWS.scale_value, 0);

		// a case wider than its art is built whole
		scale.setText("170");
		Host.buildAll();
		Bitmap built = AnalogNortenex.face_case.gB;
		assertEquals(Math.round(1731 * AnalogNortenex.scl), built.getWidth());
		assertTrue(Host.near(built.getPixel(4, built.getHeight() / 2), 0xFFFF0000));
		// Pixels 4 px in from each edge are both case colour, so neither side is cut off.
		assertTrue(Host.near(built.getPixel(built.getWidth() - 5, built.getHeight() / 2), 0xFFFF0000));
	}
}
