package com.nortenex.generator;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;

/*
 * Plays Android's wallpaper host for the tests: starts PWS and its engine afresh (the app's
 * statics outlive a test), hands it the launcher's offsets, runs its frames on the main looper
 * and reads the frame drawn.
 */
public class Host {
	// frames between two parts built (driveDelay), with room to spare
	static final int FRAMES_PER_PART = 17;

	static WallpaperService.Engine start() throws Exception {
		for (Field field : AnalogNortenex.class.getFields()) {
			if (field.getType() == Gear.class) {
				field.set(null, new Gear(false));
			}
		}
		ReflectionHelpers.setStaticField(PWS.class, "one_implement", true);
		PWS.loadPrimitives = true;
		PWS.backsiderot = false;
		PWS.stopTime = false;
		PWS.chrg = 0.2f;
		PWS.strt = 0;
		PWS.rot_scale = 0;
		PWS.xOffsetG = 0;
		PWS.numScreen = 4;
		PWS.rot_side = true;
		ShadowSurfaceHolder.frame = null;
		WallpaperService.Engine engine = Robolectric.buildService(PWS.class).create().get().onCreateEngine();
		// as a launcher does on its first home screen of four
		engine.onOffsetsChanged(0, 0, 1f / 3, 0, 0, 0);
		return engine;
	}

	static void run(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	// frames enough to build every part of the side shown
	static void buildAll() {
		run(25L * FRAMES_PER_PART * 31);
	}

	// The colour of the frame at a point given in art units from the clock's centre, which the
	// position settings move by a share of the room the case leaves.
	static int pixel(double x, double y) {
		float scl = AnalogNortenex.scl;
		int width = ShadowSurfaceHolder.WIDTH, height = ShadowSurfaceHolder.HEIGHT;
		double cx = width / 2 + PWS.hor_pos * (width - scl * 1731) / 200;
		double cy = height / 2 + PWS.ver_pos * (height - scl * 1972) / 200;
		return ShadowSurfaceHolder.frame.getPixel((int) Math.round(cx + x * scl), (int) Math.round(cy + y * scl));
	}

	// The colour on an orbit of rad (in svg2bitmap's units) at the angle of position in a cycle of
	// period, with offset radians added, as onDraw places the orbiting gears.
	static int onOrbit(double rad, double position, double period, double offset) {
		double angle = position * 2 * Math.PI / period + offset;
		double units = rad * 56.693333;
		return pixel(units * Math.cos(angle), units * Math.sin(angle));
	}

	static boolean near(int color, int expected) {
		return Math.abs(Color.red(color) - Color.red(expected)) < 24
				&& Math.abs(Color.green(color) - Color.green(expected)) < 24
				&& Math.abs(Color.blue(color) - Color.blue(expected)) < 24;
	}
}
