package com.nortenex.generator;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/*
 * The wallpaper host's part: a surface the size of a phone screen for the engine to draw on.
 * The last frame posted stays in frame.
 */
@Implements(className = "com.android.internal.view.BaseSurfaceHolder", isInAndroidSdk = false)
public class ShadowSurfaceHolder {
	public static final int WIDTH = 1080, HEIGHT = 1920;
	public static Bitmap frame;
	private Bitmap drawing;

	@Implementation
	protected Canvas lockCanvas() {
		drawing = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		return new Canvas(drawing);
	}

	@Implementation
	protected void unlockCanvasAndPost(Canvas canvas) {
		frame = drawing;
	}
}
