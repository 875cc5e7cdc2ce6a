/*
 * Stand-in for svgandroid's SVGParser, which no registry serves: hands the parsing to
 * com.caverock.androidsvg.
 */
package com.larvalabs.svgandroid;

import android.content.res.Resources;

import com.caverock.androidsvg.SVGParseException;

import java.util.Scanner;

public class SVGParser {

	public static SVG getSVGFromResource(Resources resources, int resId) {
		return getSVGFromString(read(resources, resId));
	}

	// The resource's SVG with every #RRGGBB of searchColor (any case) drawn as replaceColor.
	public static SVG getSVGFromResource(Resources resources, int resId, int searchColor, int replaceColor) {
		return getSVGFromString(read(resources, resId).replaceAll("(?i)" + hex(searchColor), hex(replaceColor)));
	}

	public static SVG getSVGFromString(String svgData) {
		try {
			return new SVG(com.caverock.androidsvg.SVG.getFromString(svgData));
		} catch (SVGParseException e) {
			throw new IllegalArgumentException(e);
		}
	}

	private static String hex(int color) {
		return String.format("#%06X", 0xFFFFFF & color);
	}

	private static String read(Resources resources, int resId) {
		try (Scanner scanner = new Scanner(resources.openRawResource(resId), "UTF-8")) {
			return scanner.useDelimiter("\\A").next();
		}
	}
}
