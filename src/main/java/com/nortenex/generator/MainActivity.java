package com.nortenex.generator;

import java.util.Locale;

public class MainActivity {
	// The device's language code, set when the class loads: the wallpaper picker opens
	// SettingsActivity before anything else of the app runs.
	public static String currentLanguage = Locale.getDefault().getLanguage();
}
