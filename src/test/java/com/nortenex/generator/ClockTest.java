/*
 * Robolectric tests that start the wallpaper through Host, let its frames run on the main looper,
 * and read the last frame's pixels to check the colours and places that the time, the settings and
 * the charge should give. Each test begins with a fresh engine from start(). Settings are written
 * to the default shared preferences in prefs. Some tests set PWS statics such as rot_side, chrg or
 * strt directly to force a case instead of waiting for it.
 */
package com.nortenex.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ClockTest {
	// orbit radii of the minute, hour and weekday gears, as onDraw passes them to svg2bitmap
	static final double MINUTES = 10.774508, HOURS = 8.7001915, DAYS = 6.583282;
	// the case, left of the dial
	static final double CASE_X = -820;

	WallpaperService.Engine engine;
	SharedPreferences prefs;

	@Before
	public void start() throws Exception {
		// Host.start resets every Gear and the PWS statics, so nothing built by an earlier test
		// carries over.
		engine = Host.start();
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	// the hand on its orbit where the time puts it, and a stone a quarter turn behind it
	static void assertTime(double rad, double position, double period) {
		// Both points are checked with Host.near, so antialiasing may shift each channel by up to
		// 23.
		assertTrue("hand", Host.near(Host.onOrbit(rad, position, period, 4.713289), PWS.hands_color));
		assertTrue("stone", Host.near(Host.onOrbit(rad, position, period, 0), PWS.stones_color));
	}

	// minutes, hours and weekday (from Monday) of now, each with the fraction of the next smaller unit
	static double[] now() {
		// Example: a Tuesday at 14:30:30 gives minutes 30.5, hours 14 + 30.5/60 ≈ 14.508, and
		// weekday (3 + 5) % 7 + 14.508/24 ≈ 1.605.
		Calendar cal = Calendar.getInstance();
		double minutes = cal.get(Calendar.MINUTE) + cal.get(Calendar.SECOND) / 60.0;
		double hours = cal.get(Calendar.HOUR_OF_DAY) + minutes / 60;
		// DAY_OF_WEEK counts Sunday as 1, so adding 5 mod 7 puts Monday at 0 and Sunday at 6.
		return new double[] {minutes, hours, (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + hours / 24};
	}

	@Test
	public void theFaceShowsTheTime() {
		Host.buildAll();
		for (Gear part : new Gear[] {AnalogNortenex.face_case, AnalogNortenex.gear_1_6, AnalogNortenex.gear_2_6,
				AnalogNortenex.gear_3_6, AnalogNortenex.gear_4_6, AnalogNortenex.generator_top,
				AnalogNortenex.excentric_gear, AnalogNortenex.rotor_top, AnalogNortenex.idle_gear,
				AnalogNortenex.gear_0_4, AnalogNortenex.gear_1_1, AnalogNortenex.gear_1_4s, AnalogNortenex.gear_1_4h,
				AnalogNortenex.gear_2_4s, AnalogNortenex.gear_2_4h, AnalogNortenex.gear_3_5s, AnalogNortenex.gear_3_5h,
				AnalogNortenex.gear_4_4s, AnalogNortenex.gear_4_4h, AnalogNortenex.face_basel, AnalogNortenex.charge}) {
			assertTrue(part.ok);
		}
		// Pixel (2, 2) is a screen corner outside the case, so it must be exactly the background
		// colour.
		assertEquals(PWS.bg_color, ShadowSurfaceHolder.frame.getPixel(2, 2));
		assertTrue(Host.near(Host.pixel(CASE_X, 0), PWS.case_color));
		double[] now = now();
		assertTime(MINUTES, now[0], 60);
		// Hours run up to 24 but the period is 12, so 14.5 h lands where 2.5 h does, at 14.5/12 of
		// a full turn.
		assertTime(HOURS, now[1], 12);
		assertTime(DAYS, now[2], 7);
	}

	@Test
	public void theFirstEngineLoadsTheSavedSettings() throws Exception {
		// The surface is destroyed before Host.start sets one_implement again, so the new engine
		// is the one that loads the saved values.
		engine.onSurfaceDestroyed(engine.getSurfaceHolder());
		prefs.edit().putInt(SettingsActivity.SCALE_VALUE, 50).putInt(SettingsActivity.COLOR_CASE, 0xFF00FF00).commit();
		Host.start();
		// A stored scale of 50 is read as the fraction 0.5.
		assertEquals(0.5f, PWS.scale_value, 0);
		assertEquals(0xFF00FF00, PWS.case_color);
		// A key that was never saved falls back to its default.
		assertEquals(PWS.gears_color_def, PWS.gears_color);
	}

	@Test
	public void theBackRunsBackwardUnlessBacksideRotationIsOn() {
		// The back side is shown, and the test builds only the back's parts.
		PWS.rot_side = false;
		Host.buildAll();
		for (Gear part : new Gear[] {AnalogNortenex.back_case, AnalogNortenex.generator_bottom,
				AnalogNortenex.rotor_bottom, AnalogNortenex.excentric_pig, AnalogNortenex.gear_1_2,
				AnalogNortenex.gear_2_2, AnalogNortenex.gear_3_2, AnalogNortenex.gear_1_5s, AnalogNortenex.gear_1_5h,
				AnalogNortenex.gear_2_5s, AnalogNortenex.gear_2_5h, AnalogNortenex.gear_3_4s, AnalogNortenex.gear_3_4h,
				AnalogNortenex.back_basel}) {
			assertTrue(part.ok);
		}
		// The face stays unbuilt while the back is shown.
		assertFalse(AnalogNortenex.face_case.ok);
		double[] now = now();
		// The back mirrors each cycle: 15 minutes sits at position 45, three quarters of the turn.
		assertTime(MINUTES, 60 - now[0], 60);
		assertTime(HOURS, 24 - now[1], 12);
		assertTime(DAYS, 7 - now[2], 7);

		prefs.edit().putBoolean(SettingsActivity.BACK_SIDE_ROT, true).commit();
		// After 100 ms with backside rotation on, the back's minute and hour hands run forward
		// with the clock.
		Host.run(100);
		now = now();
		assertTime(MINUTES, now[0], 60);
		assertTime(HOURS, now[1], 12);
	}

	@Test
	public void coloursGoBackToTheDefaultsAfterTwelveHours() {
		Host.buildAll();
		prefs.edit().putInt(SettingsActivity.COLOR_CASE, 0xFFFF0000).commit();
		Host.buildAll();
		assertTrue(Host.near(Host.pixel(CASE_X, 0), 0xFFFF0000));

		// Setting strt to set_default makes the clock act as if the twelve hours had already run
		// out.
		PWS.strt = PWS.set_default;
		Host.buildAll();
		assertEquals(PWS.case_color_def, PWS.case_color);
		assertTrue(Host.near(Host.pixel(CASE_X, 0), PWS.case_color_def));
	}

	@Test
	public void theChargeBarFollowsChrgAndAnEmptyClockStops() {
		Host.buildAll();
		// the top bar, 700 units wide from its left end, at 60% of its length
		PWS.chrg = 1;
		Host.run(100);
		// With a full charge the bar is filled at its 60% point.
		assertTrue(Host.near(Host.pixel(70, -907), PWS.charge_color));
		PWS.chrg = 0.3f;
		Host.run(100);
		// At 0.3 the fill stops short of the 60% point, so the background shows there.
		assertTrue(Host.near(Host.pixel(70, -907), PWS.bg_color));

		// the charge drains with the real time between frames
		PWS.chrg = 1e-12f;
		Host.run(500);
		// 500 ms drains this tiny charge completely, and the clock reports that it has stopped.
		assertEquals(0, PWS.chrg, 0);
		assertTrue(PWS.stopTime);
	}

	@Test
	public void drawingFollowsVisibility() {
		Host.run(100);
		Bitmap shown = ShadowSurfaceHolder.frame;
		engine.onVisibilityChanged(false);
		Host.run(500);
		// While the wallpaper is hidden, no new frame is posted.
		assertSame(shown, ShadowSurfaceHolder.frame);
		engine.onVisibilityChanged(true);
		Host.run(100);
		assertNotSame(shown, ShadowSurfaceHolder.frame);

		engine.onSurfaceDestroyed(engine.getSurfaceHolder());
		shown = ShadowSurfaceHolder.frame;
		Host.run(500);
		// Once the surface is gone, frames stop.
		assertSame(shown, ShadowSurfaceHolder.frame);
		prefs.edit().putInt(SettingsActivity.COLOR_GEARS, 0xFF00FF00).commit();
		// A preference change no longer reaches PWS either.
		assertEquals(PWS.gears_color_def, PWS.gears_color);
	}

	@Test
	public void switchDrawableRecoloursOnEachPath() {
		AnalogNortenex clock = new AnalogNortenex(RuntimeEnvironment.getApplication());
		int charge = PWS.charge_color_def;
		// When the search and replacement colours are the same, the charge colour is kept.
		assertEquals(charge, centre(clock.SwitchDrawable(R.raw.charge, charge, charge, true), 700, 36));
		assertEquals(0xFFFF0000, centre(clock.SwitchDrawable(R.raw.charge, charge, 0xFFFF0000, true), 700, 36));
		// The replacement applies whether the last argument is true or false.
		assertEquals(0xFF0000FF, centre(clock.SwitchDrawable(R.raw.charge, charge, 0xFF0000FF, false), 700, 36));
		// art without an R.raw id: the stone
		assertEquals(0xFF00FF00, centre(clock.SwitchDrawable(145, PWS.stones_color_def, 0xFF00FF00, false), 120, 120));
	}

	/**
	 * Draws the picture at its own size and returns its centre pixel, for example (350, 18) for
	 * the 700 by 36 charge bar.
	 */
	static int centre(Picture picture, int width, int height) {
		assertEquals(width, picture.getWidth());
		assertEquals(height, picture.getHeight());
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		picture.draw(new Canvas(bitmap));
		return bitmap.getPixel(width / 2, height / 2);
	}
}
