/*
 * Tests that the launcher's scroll offsets and horizontal drags on the first home screen squeeze
 * the clock and turn it between face and back. Both inputs are fed straight to the engine. touch
 * sends a one-pointer event at height 900, and frames then run through Host.run.
 */
package com.nortenex.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FlipTest {
	WallpaperService.Engine engine;

	@Before
	public void start() throws Exception {
		engine = Host.start();
	}

	void touch(int action, float x) {
		long now = SystemClock.uptimeMillis();
		engine.onTouchEvent(MotionEvent.obtain(now, now, action, x, 900, 0));
	}

	@Test
	public void scrollingTheHomeScreensSqueezesAndTurnsTheClock() throws Exception {
		// With a step of 1/3, an offset of 0.1 lies part way from the first screen to the second.
		engine.onOffsetsChanged(0.1f, 0, 1f / 3, 0, 0, 0);
		assertFalse(PWS.rot_side);
		assertEquals(1 - Math.sin(0.4 * Math.PI), PWS.rot_scale, 1e-4);
		engine.onOffsetsChanged(0.2f, 0, 1f / 3, 0, 0, 0);
		assertTrue(PWS.rot_side);
		engine.onOffsetsChanged(0.25f, 0, 1f / 3, 0, 0, 0);
		assertEquals(1, PWS.rot_scale, 0);
		Thread.sleep(500);
		// A step of 1/3 means three steps, so four home screens. The 500 ms wait lets the count
		// settle.
		assertEquals(4, PWS.numScreen, 0);

		// an offset at rest on an eighth: eight home screens
		engine.onOffsetsChanged(0.375f, 0, 1f / 7, 0, 0, 0);
		Thread.sleep(500);
		assertEquals(8, PWS.numScreen, 0);
	}

	@Test
	public void dragPastHalfTheWidthTurnsTheClockThenItEasesToRest() {
		// The flags are read by reflection to confirm that the wallpaper window accepts touches,
		// since a drag needs them.
		int flags = ReflectionHelpers.getField(engine, "mWindowFlags");
		assertEquals(0, flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

		touch(MotionEvent.ACTION_DOWN, 900);
		// A 600 px drag is more than half of the 1080 px surface.
		touch(MotionEvent.ACTION_MOVE, 300);
		assertFalse(PWS.rot_side);
		assertTrue(PWS.rot_scale < 0.95);
		touch(MotionEvent.ACTION_UP, 300);
		// A second of frames lets the squeeze ease back to full width.
		Host.run(1000);
		assertEquals(1, PWS.rot_scale, 1e-4);
		assertFalse(PWS.rot_side);

		// under half the width: the same side, and back to rest
		touch(MotionEvent.ACTION_DOWN, 900);
		// A 300 px drag is under half the width.
		touch(MotionEvent.ACTION_MOVE, 600);
		assertTrue(PWS.rot_scale < 0.95);
		touch(MotionEvent.ACTION_UP, 600);
		Host.run(1000);
		assertEquals(1, PWS.rot_scale, 1e-4);
		assertFalse(PWS.rot_side);

		// away from the first home screen a drag does nothing
		engine.onOffsetsChanged(0.25f, 0, 1f / 3, 0, 0, 0);
		touch(MotionEvent.ACTION_DOWN, 900);
		touch(MotionEvent.ACTION_MOVE, 300);
		assertFalse(PWS.rot_side);
	}
}
