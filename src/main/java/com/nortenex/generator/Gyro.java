package com.nortenex.generator;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

/*
 * The eccentric's angle: it follows the phone's tilt in the screen's plane, read from the
 * accelerometer, and each turn it makes winds the watch (PWS.chrg), as the winding weight of an
 * automatic watch does.
 */
public class Gyro implements SensorEventListener {
	// share of the way to the tilt that each frame moves
	private static final float SHARE = 0.1f;
	// charge wound per degree turned: a hundred full turns wind the watch fully
	private static final float WIND = 1f / 36000f;

	private float tilt = 0.0f, angle = 0.0f;

	public Gyro(View view) {
		SensorManager sensors = (SensorManager) view.getContext().getSystemService(Context.SENSOR_SERVICE);
		sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// gravity's x and y: 0 degrees with the phone upright, 90 with it lying on its left side
		tilt = (float) Math.toDegrees(Math.atan2(event.values[0], event.values[1]));
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public float smoothRotation() {
		// the difference taken the short way round, in -180..180
		float turn = ((tilt - angle) % 360 + 540) % 360 - 180;
		turn *= SHARE;
		angle = (angle + turn) % 360;
		PWS.chrg = Math.min(1f, PWS.chrg + Math.abs(turn) * WIND);
		if (PWS.stopTime && PWS.chrg > 0) {
			PWS.stopTime = false;
			// the time the clock stood still neither drains the charge nor counts as running time
			AnalogNortenex.dtimer2 = System.currentTimeMillis();
		}
		return angle;
	}
}
