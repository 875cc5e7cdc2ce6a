package com.nortenex.generator;

import android.content.Context;
import android.graphics.Picture;
import android.view.View;

import com.larvalabs.svgandroid.SVG;
import com.larvalabs.svgandroid.SVGParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;

public class AnalogNortenex extends View {
	/* Initial configuration settings */
	private static int case_width = 1731, case_height = 1972;
	private static float global_pic_scale = 56.693333f;

	private SVG svg;
	
	public float case_width_s = 100.0f;
	public float case_height_s = 100.0f;
	
	private int charge_pos = 1;
	
	/* Next, all runtime calculated data */
	private static float dc2h = 0.0f, dc2w = 0.0f, millisec, sec_mil, sec_mili, sec, min_sec, 
						min_seci, min, hour_min, hour_mini, hour, day_hour, day_houri = 0.0f, day;
	private static double dtimer;
	protected static long dtimer1;
	protected static long dtimer2 = System.currentTimeMillis();
	private static int driveDelay = 5;
	private static float canW2i = 50.0f, canW2 = canW2i, canH2i = 50.0f, canH2 = canH2i; 
	public static float day_hour_prev = 0.0f, scl = 1.0f, ga=0.0f;
	public static int orient = 0;
	// gears
	public static Gear generator_top = new Gear(false), generator_bottom = new Gear(false),
			excentric_gear = new Gear(false), excentric_pig = new Gear(false), 
			gear_0_4 = new Gear(false), gear_1_1 = new Gear(false),gear_1_4s = new Gear(false),
			gear_1_4h = new Gear(false), gear_1_2 = new Gear(false), gear_2_2 = new Gear(false), gear_3_2 = new Gear(false),
			gear_1_6 = new Gear(false), gear_2_6 = new Gear(false), gear_3_6 = new Gear(false), gear_4_6 = new Gear(false), 
			gear_1_5s = new Gear(false), gear_1_5h = new Gear(false), gear_2_5s = new Gear(false), gear_2_5h  = new Gear(false), 
			gear_2_4s = new Gear(false), gear_2_4h = new Gear(false), gear_3_5s = new Gear(false), gear_3_5h = new Gear(false), 
			gear_3_4s = new Gear(false), gear_3_4h = new Gear(false), gear_4_4s = new Gear(false), gear_4_4h = new Gear(false),
			rotor_top = new Gear(false), rotor_bottom = new Gear(false), idle_gear = new Gear(false), face_case = new Gear(false), 
			back_case = new Gear(false), charge = new Gear(false), back_basel = new Gear(false), face_basel = new Gear(false);
	
	Gyro gyro_angl = new Gyro(this);

	private Calendar cal = Calendar.getInstance();

	public AnalogNortenex(Context context) {
		super(context);
	}

	// Resources below 500 are handled by tryString; otherwise the SVG is loaded,
	// with colour cnt swapped for def either by text replacement (rep) or by the parser.
	public Picture SwitchDrawable(final int res, int cnt, int def, boolean rep) {
		try {
			// This check runs before any colour handling, so a resource id under 500 never reaches
			// the SVG parser here.
			if(res < 500){
				return tryString(res, cnt, def);
			} else {
				// Equal colours need no swap, so the resource is parsed as it stands.
				if(cnt == def) {
					svg = SVGParser.getSVGFromResource(getResources(), res);
				} else {
					if(rep){
						// Only the low 24 bits are kept, so alpha is dropped; 0x80FF0000 gives
						// "#FF0000", the form colours take in the SVG text.
						String s = String.format("#%06X", 0xFFFFFF & cnt);
						String defStr = String.format("#%06X", 0xFFFFFF & def);
						InputStream inputStream = getResources().openRawResource(res);
						
						StringBuilder sb = new StringBuilder();
						BufferedReader reader = null;
						try {
							reader = new BufferedReader(new InputStreamReader(inputStream));
							String line = null;
							while ((line = reader.readLine()) != null) {
								// Line breaks are put back so the rebuilt text keeps its line
								// layout for the parser.
								sb.append(line + "\n");
							}
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							try {
								reader.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						
						// The colour string is used as a regex and matched case-sensitively, so
						// only upper-case hex spellings of cnt in the file are swapped for def.
						svg = SVGParser.getSVGFromString(sb.toString().replaceAll(s, defStr));
					} else {
						// Without rep, the parser is given both colours and the raw text is not
						// read here.
						svg = SVGParser.getSVGFromResource(getResources(), res, cnt, def);
					}
				}

				// The parsed SVG stays in the svg field after this returns, and the next call
				// replaces it.
				return svg.getPicture();
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
}
