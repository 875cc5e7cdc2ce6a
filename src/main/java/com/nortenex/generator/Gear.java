package com.nortenex.generator;

import android.graphics.Bitmap;

/*
 * One clock part as svg2bitmap built it: its bitmap, the point of the bitmap that is drawn at
 * the part's pivot (cx, cy), the radius of its orbit in pixels, and whether it is built (ok).
 */
public class Gear {
	public Bitmap gB;
	public float cx, cy, rad;
	public boolean ok;

	public Gear(boolean ok) {
		this.ok = ok;
	}

	public Gear(Bitmap gB, float cx, float cy, float rad, boolean ok) {
		this.gB = gB;
		this.cx = cx;
		this.cy = cy;
		this.rad = rad;
		this.ok = ok;
	}
}
