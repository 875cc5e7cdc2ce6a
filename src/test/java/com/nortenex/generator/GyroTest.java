/*
 * Tests that the accelerometer's tilt turns the eccentric and winds the watch. A shadow
 * accelerometer is registered before the engine starts so that Gyro's listener is attached to it.
 * tilt sends one reading and then runs 1.5 s of frames, so the eccentric has time to settle.
 */
package com.nortenex.generator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class GyroTest {
	SensorManager sensors;
	Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	@Before
	public void start() throws Exception {
		sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// The sensor must exist before Host.start, or getDefaultSensor finds none to register.
		shadowOf(sensors).addSensor(accelerometer);
		Host.start();
		Host.buildAll();
	}

	// gravity along the screen's x and y
	void tilt(float x, float y) {
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {x, y, 0}).build());
		Host.run(1500);
	}

	@Test
	public void tiltingThePhoneTurnsTheEccentricAndWindsTheWatch() {
		// the eccentric's weight hangs under its pivot, then turns to the left with the phone on its side
		assertTrue(Host.near(Host.pixel(0, 120), PWS.eccentric_color));
		assertFalse(Host.near(Host.pixel(-120, -40), PWS.eccentric_color));
		// The reading (9.8, 0) gives atan2 = 90 degrees, the phone lying on its side.
		tilt(9.8f, 0);
		assertTrue(Host.near(Host.pixel(-120, -40), PWS.eccentric_color));

		PWS.chrg = 0;
		PWS.stopTime = true;
		float charge = PWS.chrg;
		// Going from 90 to -90 degrees is a half turn. The first frame moves 18 degrees and winds
		// 18/36000 = 0.0005.
		tilt(-9.8f, 0);
		assertTrue(PWS.chrg > charge);
		// Any winding of an empty, stopped clock starts it again.
		assertFalse(PWS.stopTime);
		charge = PWS.chrg;
		tilt(9.8f, 0);
		// Turning back the other way also winds, because the size of each step counts, not its
		// direction.
		assertTrue(PWS.chrg > charge);
	}

	@Test
	public void theScreenRotationTurnsTheEccentricToo() {
		shadowOf(((WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay()).setRotation(Surface.ROTATION_270);
		Host.run(100);
		assertTrue(Host.near(Host.pixel(-120, -40), PWS.eccentric_color));
	}
}
