package com.nortenex.generator;

import android.content.Context;
import android.graphics.Color;
import android.preference.EditTextPreference;
import android.util.AttributeSet;

/*
 * A preference typed as text and kept as an int, as PWS reads it with getInt: a number, or for
 * the colour keys (SettingsActivity's "color..." constants) a colour written #RRGGBB. Text that
 * doesn't parse is not stored, so the value stays as it was.
 */
public class IntEditTextPreference extends EditTextPreference {

	public IntEditTextPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private boolean isColor() {
		return getKey().startsWith("color");
	}

	@Override
	protected String getPersistedString(String defaultReturnValue) {
		if (!getSharedPreferences().contains(getKey())) {
			return defaultReturnValue;
		}
		int value = getPersistedInt(0);
		return isColor() ? String.format("#%06X", 0xFFFFFF & value) : String.valueOf(value);
	}

	@Override
	protected boolean persistString(String value) {
		try {
			return persistInt(isColor() ? Color.parseColor(value.trim()) : Integer.parseInt(value.trim()));
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
}
