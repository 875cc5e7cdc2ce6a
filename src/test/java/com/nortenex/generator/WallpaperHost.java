package com.nortenex.generator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.io.IOException;

/*
 * The start: Android's wallpaper host, played by Robolectric. It creates PWS, asks it for its
 * engine and lets the engine draw on a phone-sized surface until the face is built, then opens
 * SettingsActivity as the picker's Settings button does. The last frame goes to
 * target/wallpaper.png and the settings window to target/settings.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WallpaperHost {

	@Test
	public void start() throws Exception {
		Host.start();
		Host.buildAll();
		write(ShadowSurfaceHolder.frame, "target/wallpaper.png");

		View window = Robolectric.buildActivity(SettingsActivity.class).setup().get().getWindow().getDecorView();
		Host.run(100);
		window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
		window.layout(0, 0, window.getWidth(), window.getHeight());
		Bitmap settings = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(settings));
		write(settings, "target/settings.png");
	}

	private static void write(Bitmap bitmap, String path) throws IOException {
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote " + path);
	}
}
