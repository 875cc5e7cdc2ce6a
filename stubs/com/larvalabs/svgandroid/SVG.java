/*
 * Stand-in for svgandroid's SVG, which no registry serves: a parsed SVG document, rendered by
 * com.caverock.androidsvg.
 */
package com.larvalabs.svgandroid;

import android.graphics.Picture;

public class SVG {
	private final com.caverock.androidsvg.SVG document;

	SVG(com.caverock.androidsvg.SVG document) {
		this.document = document;
	}

	// The drawing, at the document's own width and height.
	public Picture getPicture() {
		return document.renderToPicture();
	}
}
