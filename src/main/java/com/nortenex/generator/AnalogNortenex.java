/*
 * Draws a two-sided mechanical watch as an Android View. On each frame, onDraw turns the Calendar
 * time set through config into fractional seconds, minutes, hours and weekday. It uses these to
 * translate and rotate pre-rendered gear bitmaps around the case centre. Each part is a static
 * Gear that starts as the placeholder Gear(false). svg2bitmap builds parts lazily from SVG art,
 * recoloured through SwitchDrawable, but at most one per 16 frames, so the watch fills in part by
 * part. Layout comes from onPrimitives, and side, position, charge and colours are shared through
 * PWS statics; call config before each redraw so the frame shows the new time.
 */
package com.nortenex.generator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.view.View;

import com.larvalabs.svgandroid.SVG;
import com.larvalabs.svgandroid.SVGParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Date;

/*
 * Drawing pass that places the generator, gear, hand, stone and basel bitmaps
 * on the canvas, based on the current time and the settings in PWS.
 */
public class AnalogNortenex extends View {
	/* Initial configuration settings */
	private static int case_width = 1731, case_height = 1972;
	/**
	 * Multiplied by scl in svg2bitmap to turn the drawing-unit radii and pivot offsets passed from
	 * onDraw into bitmap pixels; at scl 1 a radius of 1.9844484 becomes about 112.5 px.
	 */
	private static float global_pic_scale = 56.693333f;

	/**
	 * Holds the last parsed SVG between SwitchDrawable and svg2bitmap, which clears it after each
	 * build.
	 */
	private SVG svg;
	
	/**
	 * Case size in pixels after scaling; stays 100 until onPrimitives computes it, and feeds the
	 * slack values dc2w and dc2h.
	 */
	public float case_width_s = 100.0f;
	public float case_height_s = 100.0f;
	
	/**
	 * Sign, +1 on the face side and -1 on the back, that mirrors where the charge bars sit and
	 * which way their width shrinks.
	 */
	private int charge_pos = 1;
	
	/* Next, all runtime calculated data */
	private static float dc2h = 0.0f, dc2w = 0.0f, millisec, sec_mil, sec_mili, sec, min_sec, 
						min_seci, min, hour_min, hour_mini, hour, day_hour, day_houri = 0.0f, day;
	/**
	 * Wall-clock gap in ms between frames, used for charge drain and the recolour timer.
	 */
	private static double dtimer;
	protected static long dtimer1;
	/**
	 * Starts at class load, so the first frame's gap is counted from then.
	 */
	protected static long dtimer2 = System.currentTimeMillis();
	/**
	 * Build throttle for svg2bitmap; starting at 5, the first part is built on the 11th frame.
	 */
	private static int driveDelay = 5;
	/**
	 * Case centre in pixels: the i values are the view centre from onPrimitives, the others add
	 * the user offset each frame.
	 */
	private static float canW2i = 50.0f, canW2 = canW2i, canH2i = 50.0f, canH2 = canH2i; 
	/**
	 * scl is the art-to-screen scale shared by every build; ga is the current gyro angle in
	 * degrees.
	 */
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
	
	/**
	 * smoothRotation() plus orient gives the angle that turns the eccentric and drives the rotors.
	 */
	Gyro gyro_angl = new Gyro(this);

	/**
	 * Only time source for onDraw; it changes only through config.
	 */
	private Calendar cal = Calendar.getInstance();

	public AnalogNortenex(Context context) {
		super(context);
	}

	// Resources below 500 are handled by tryString; otherwise the SVG is loaded,
	// with colour cnt swapped for def either by text replacement (rep) or by the parser.
	public Picture SwitchDrawable(final int res, int cnt, int def, boolean rep) {
		// Values under 500 are art numbers, not R ids; tryString resolves them by name, e.g. 16
		// becomes raw/svg16, and always with rep on.
		if(res < 500){
			return tryString(res, cnt, def);
		} else {
			// Same colour requested as found, so the resource is parsed without any swap.
			if(cnt == def) {
				svg = SVGParser.getSVGFromResource(getResources(), res);
			} else {
				if(rep){
					// Both colours become uppercase #RRGGBB with alpha masked off, e.g. 0xFF1A2B3C
					// gives #1A2B3C. replaceAll is case-sensitive, so only uppercase spellings of
					// cnt in the file change; '#' and hex digits have no regex meaning, so the
					// pattern matches literally.
					String s = String.format("#%06X", 0xFFFFFF & cnt);
					String defStr = String.format("#%06X", 0xFFFFFF & def);
					InputStream inputStream = getResources().openRawResource(res);
					
					StringBuilder sb = new StringBuilder();
					BufferedReader reader = null;
					try {
						reader = new BufferedReader(new InputStreamReader(inputStream));
						String line = null;
						// Lines are rejoined with \n into one string for the replacement; if
						// reading fails, whatever was read so far is still parsed.
						while ((line = reader.readLine()) != null) {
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
					
					svg = SVGParser.getSVGFromString(sb.toString().replaceAll(s, defStr));
				} else {
					// Without rep, the library's colour-swap overload replaces cnt with def while
					// parsing, instead of editing the text.
					svg = SVGParser.getSVGFromResource(getResources(), res, cnt, def);
				}
			}

			// Only the Picture is returned; the parsed object stays in svg until svg2bitmap clears
			// it.
			return svg.getPicture();
		}
	}

	// Art without an R.raw id ships as raw/svg<res>, found by that name and read with the rep swap.
	private Picture tryString(int res, int cnt, int def) {
		// getIdentifier looks the name up at runtime among the app's raw resources, and rep is
		// forced true, so this art is recoloured by text replacement.
		return SwitchDrawable(getResources().getIdentifier("svg" + res, "raw", getContext().getPackageName()), cnt, def, true);
	}

    protected Gear svg2bitmap(int res, int add_res, float scl, float exc_x, float exc_y, float rad, int colr0, int colr1, int colr2, int colr3, int dp, boolean gradnt) {
        Gear gear;
        // onDraw raises driveDelay by one per frame up to 17, and a build resets it to 0, so after
        // one bitmap the next comes no sooner than 16 frames later. Calls in between return a
        // not-ok placeholder, and the caller retries on a later frame.
        if (driveDelay > 15) {
            driveDelay = 0;
            // gradnt selects both the recolour path (text replacement when true) and the bitmap
            // depth below.
            Picture picture = SwitchDrawable(res, colr0, colr1, gradnt);
            // dp trims dp source pixels from each side before scaling, or pads when negative: a
            // 200 px picture at scl 1 gives wh 186 with dp 7 and 204 with dp -2.
            float wh = (picture.getWidth() - dp * 2) * scl;
            float hh = (picture.getHeight() - dp * 2) * scl;
            // The full bitmap is the picture's size, or the wh x hh area's where that is larger.
            int fw = Math.max(picture.getWidth(), Math.round(wh));
            int fh = Math.max(picture.getHeight(), Math.round(hh));
            // Offset that centres the wh x hh area in the full bitmap, where the centre-pivot
            // scale leaves the drawing.
            float l = (fw - wh) / 2;
            float t = (fh - hh) / 2;
            Bitmap.Config confB;
            if (gradnt) {
                // ARGB_8888 keeps gradients smooth; ARGB_4444 uses half the memory at 4 bits per
                // channel.
                confB = Bitmap.Config.ARGB_8888;
            } else {
                confB = Bitmap.Config.ARGB_4444;
            }
            Bitmap fool_w_h = Bitmap.createBitmap(fw, fh, confB);
            Canvas canvas = new Canvas(fool_w_h);
            Matrix scaleMatrix = new Matrix();
            // The picture is scaled about its own centre, then shifted by half the growth so it is
            // centred in fw x fh. At 200 px and scl 0.5, wh is 100, fw 200, the drawing spans
            // 50..150 and l is 50; at scl 2, wh and fw are 400, the shift is 100, the span is
            // 0..400 and l is 0.
            scaleMatrix.setScale(scl, scl, picture.getWidth() / 2, picture.getHeight() / 2);
            scaleMatrix.postTranslate((fw - picture.getWidth()) / 2, (fh - picture.getHeight()) / 2);
            canvas.setMatrix(scaleMatrix);

            // The additional art goes down first, so the main picture covers it; both share the
            // matrix, and colr2/colr3 are its own colour swap.
            if (add_res > 0) {
                Picture picStone = SwitchDrawable(add_res, colr2, colr3, gradnt);
                picStone.draw(canvas);
            }

            picture.draw(canvas);
            // crop the scaled drawing to its visible area
            Bitmap bitmap_resize = Bitmap.createBitmap(fool_w_h, Math.round(l), Math.round(t), Math.round(wh), Math.round(hh));

            // coef turns drawing units into bitmap pixels: at scl 0.624 it is about 35.38, so a
            // radius of 10.774508 becomes about 381 px.
            float coef = global_pic_scale * scl;
            float xfree = wh / 2;
            float yfree = hh / 2;
            float r = rad;
            if (r != 0) {
                r = rad * coef;
            }
            // A non-zero offset moves the pivot off the centre and truncates it to a whole pixel,
            // while zero keeps the exact, possibly fractional, centre. exc_y -0.4717731 at coef
            // 35.38 lifts the pivot about 16.7 px before truncation.
            if (exc_x != 0) {
                xfree = (int) ((exc_x * coef) + xfree);
            }
            if (exc_y != 0) {
                yfree = (int) ((exc_y * coef) + yfree);
            }
            // onDraw later draws gB at (-cx, -cy) after moving to an axis, and uses rad as a
            // distance in pixels.
            gear = new Gear(bitmap_resize, xfree, yfree, r, true);
            svg = null;
            // Only the full-size working bitmap is recycled; the cropped one is handed to the
            // Gear.
            fool_w_h.recycle();
            System.gc();
        } else {
            gear = new Gear(false);
        }
        return gear;
    }

    private void onPrimitives(int WW, int HH) {
        // The scale is recomputed only while PWS.loadPrimitives is set, and the flag is cleared
        // here; the centre and slack below are refreshed on every call.
        if (PWS.loadPrimitives) {
            PWS.loadPrimitives = false;

            // Both branches divide by case_width, so the case width fits the shorter side times
            // scale_value: 1080x1920 at scale_value 1 gives scl ≈ 0.624 and a case of about 1080 x
            // 1230 px.
            if (WW < HH) {
                scl = WW * PWS.scale_value / case_width;
            } else {
                scl = HH * PWS.scale_value / case_width;
            }
            case_width_s = scl * case_width;
            case_height_s = scl * case_height;
        }
        // Integer halves of the view size, e.g. 1920 gives 960.
        canW2i = WW/2;
        canH2i = HH/2;
        // Slack per unit of position: hor_pos or ver_pos of ±100 shifts the case by half the free
        // space, bringing its edge to the view edge. With the sizes above, dc2h ≈ 3.45, and
        // ver_pos 100 moves the centre from 960 to 1305, so the 1230 px case ends at 1920.
        dc2w = (WW - case_width_s) / 200f;
        dc2h = (HH - case_height_s) / 200f;
    }

    public void config(Date curTime, int or, int WW, int HH) {
        // onDraw reads the time only from cal, so without this call the hands keep the last time
        // set.
        cal.setTime(curTime);
        orient = or;
        onPrimitives(WW, HH);
    }

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Feeds the svg2bitmap throttle; the cap keeps it at 17, just above the threshold, while
		// nothing needs building.
		if (driveDelay < 17) {
			++driveDelay;
		}

		// With stopTime set, the time fields, charge and timers keep their last values and the
		// hands freeze.
		if (!PWS.stopTime) {
			millisec = cal.get(Calendar.MILLISECOND);
			sec = cal.get(Calendar.SECOND);
			min = cal.get(Calendar.MINUTE);
			hour = cal.get(Calendar.HOUR_OF_DAY);
			// DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so Monday becomes 0 and Sunday's -1
			// becomes 6.
			day = cal.get(Calendar.DAY_OF_WEEK) - 2;
			if (day < 0) {
				day = 6;
			}
			// Each unit carries the smaller ones as a fraction so the hands move smoothly:
			// Wednesday 14:30:15.500 gives 15.5, about 30.258, 14.504 (range 0..24) and 2.604
			// (range 0..7).
			sec_mili = sec + millisec / 1000;
			min_seci = min + sec_mili / 60;
			hour_mini = hour + min_seci / 60;
			day_houri = day + hour_mini / 24;
			// Gap since the previous frame that ran this block; a long gap drains its whole length
			// in one step.
			dtimer1 = System.currentTimeMillis();
			dtimer = dtimer1 - dtimer2;
			dtimer2 = dtimer1;
			// drain the charge: a full charge of 1.0 lasts 24h
			PWS.chrg = (float) (PWS.chrg - dtimer * 1.157407407e-8);
			// out of charge: stop the clock
			if (PWS.chrg < 0) {
				PWS.chrg = 0;
				// Stopping also halts the drain and the recolour timer, since both live inside
				// this block.
				PWS.stopTime = true;
			}
			// strt sums running ms; when it passes set_default, the threshold becomes 12 h
			// (43,200,000 ms) and PWS.SetDefaultColor runs.
			PWS.strt = (float) (PWS.strt + dtimer);
			if (PWS.strt > PWS.set_default) {
				// recoloring
				PWS.set_default = 1000 * 60 * 60 * 12;
				PWS.SetDefaultColor();
			}
		}

		// hands run backward on the back side
		if (!PWS.backsiderot) {
			// Unless PWS.backsiderot is set, the back side mirrors every value within its range,
			// e.g. 15.5 s becomes 44.5 and 14.504 h becomes 9.496, so the same rotation code turns
			// the other way.
			if (!PWS.rot_side) { // back side
				sec_mil = 60 - sec_mili;
				min_sec = 60 - min_seci;
				hour_min = 24 - hour_mini;
				day_hour = 7 - day_houri;
			} else { // face side
				sec_mil = sec_mili;
				min_sec = min_seci;
				hour_min = hour_mini;
				day_hour = day_houri;
			}
		} else {
			sec_mil = sec_mili;
			min_sec = min_seci;
			hour_min = hour_mini;
			day_hour = day_houri;
		}
		// The view centre plus the user offset scaled by the slack from onPrimitives.
		canW2 = canW2i + PWS.hor_pos * dc2w;
		canH2 = canH2i + PWS.ver_pos * dc2h;

		// The squeeze is applied before the first save, so every later restore returns to this
		// scaled matrix and all parts are squeezed about the case centre.
		if (PWS.rot_scale < 0.95) {
			canvas.scale(PWS.rot_scale, 1.0f, canW2, canH2);
		}

		// Base state for the frame: each part does restore then save to drop the previous part's
		// translate and rotate before applying its own.
		canvas.save();
		if (PWS.rot_side) {
			charge_pos = 1;
			if (!face_case.ok) {
				face_case = svg2bitmap(R.raw.face_case, 0, scl, 0, 0, 0, PWS.case_color_def,
						PWS.case_color, 0, 0, 0, true);
				// Even while the case is still missing, the centre translation is set, because the
				// parts drawn next rely on it.
				canvas.restore();
				canvas.save();
				canvas.translate(canW2, canH2);
			} else {
				// The bars are drawn before the case, so the case art lies over them. Their width
				// is scaled by PWS.chrg from the anchor point, so at 0.5 each bar is half width.
				if (charge.ok) {
					canvas.restore();
					canvas.save();
					canvas.translate(canW2 - charge_pos * charge.cx, canH2 - charge.cy);
					canvas.scale(charge_pos * PWS.chrg, 1f, 0, 0);
					canvas.drawBitmap(charge.gB, 0, 0, null);
					canvas.restore();
					canvas.save();
					// The second bar is point-symmetric to the first: offset by +cx and +cy plus 2
					// px and turned 180°, so it shrinks toward the opposite side.
					canvas.translate(canW2 + charge_pos * charge.cx, canH2 + charge.cy + 2);
					canvas.scale(charge_pos * PWS.chrg, 1f, 0, 0);
					canvas.rotate(180);
					canvas.drawBitmap(charge.gB, 0, 0, null);
				}
				canvas.restore();
				canvas.save();
				canvas.translate(canW2, canH2);
				// Leaves the canvas translated to the centre; the next five draws add no translate
				// of their own.
				canvas.drawBitmap(face_case.gB, -face_case.cx, -face_case.cy, null);
			}

			// These parts are drawn unrotated at the case centre.
			if (!gear_1_6.ok) {
				gear_1_6 = svg2bitmap(16, 0, scl, 0, 0, 0, PWS.gears_color_def,
						PWS.gears_color, 0, 0, 0, false);
			} else {
				canvas.drawBitmap(gear_1_6.gB, -gear_1_6.cx, -gear_1_6.cy, null);
			}
			if (!gear_2_6.ok) {
				gear_2_6 = svg2bitmap(R.raw.gear_2_6, 0, scl, 0, 0, 0, PWS.gears_color_def,
						PWS.gears_color, 0, 0, 0, false);
			} else {
				canvas.drawBitmap(gear_2_6.gB, -gear_2_6.cx, -gear_2_6.cy, null);
			}
			if (!gear_3_6.ok) {
				gear_3_6 = svg2bitmap(36, 0, scl, 0, 0, 0, PWS.gears_color_def,
						PWS.gears_color, 0, 0, 0, false);
			} else {
				canvas.drawBitmap(gear_3_6.gB, -gear_3_6.cx, -gear_3_6.cy, null);
			}
			if (!gear_4_6.ok) {
				gear_4_6 = svg2bitmap(46, 0, scl, 0, 0, 0, PWS.gears_color_def,
						PWS.gears_color, 0, 0, 0, false);
			} else {
				canvas.drawBitmap(gear_4_6.gB, -gear_4_6.cx, -gear_4_6.cy, null);
			}

			if (!generator_top.ok) {
				generator_top = svg2bitmap(R.raw.generator_top, 0, scl, 0, 0, 0, PWS.case_color_def,
						PWS.case_color, 0, 0, -2, true);
			} else {
				canvas.drawBitmap(generator_top.gB, -generator_top.cx, -generator_top.cy, null);
			}
			// Gyro angle plus screen orientation in degrees; the rotor and idle gear below reuse
			// it.
			ga = gyro_angl.smoothRotation() + orient;
			if (!excentric_gear.ok) {
				excentric_gear = svg2bitmap(81, R.raw.excentric_gear, scl, 0, -0.4717731f, 0,
						PWS.eccentric_color_def, PWS.eccentric_color,
						PWS.gears_color_def, PWS.gears_color, -2, true);
			} else {
				// Rotation is added to the centre translation, so the eccentric turns about its
				// offset pivot placed on the case centre.
				canvas.rotate(ga);
				canvas.drawBitmap(excentric_gear.gB, -excentric_gear.cx, -excentric_gear.cy, null);
			}

			if (!rotor_top.ok) {
				rotor_top = svg2bitmap(R.raw.rotor_top, 0, scl, 0, 0, 1.9844484f,
						PWS.gears_color_def, PWS.gears_color, 0, 0, 0, false);
			} else {
				canvas.restore();
				canvas.save();
				// The rotor axis is rad pixels below the centre, and -10 × ga turns it ten times
				// as far as the eccentric, in the other direction.
				canvas.translate(canW2, canH2 + rotor_top.rad);
				canvas.rotate(-10f * ga);
				canvas.drawBitmap(rotor_top.gB, -rotor_top.cx, -rotor_top.cy, null);
			}
			if (!idle_gear.ok) {
				idle_gear = svg2bitmap(R.raw.idle_gear, 0, scl, 0, 0, 2.9237287f,
						PWS.gears_color_def, PWS.gears_color, 0, 0, 0, false);
			} else {
				canvas.restore();
				canvas.save();
				canvas.translate(canW2, canH2 + idle_gear.rad);
				// Axis is this gear's own rad below the centre; it turns six times ga, in the
				// eccentric's direction.
				canvas.rotate(6f * ga);
				canvas.drawBitmap(idle_gear.gB, -idle_gear.cx, -idle_gear.cy, null);
			}

			///////////////////////////////////////////////////
			// gear_0_4, drawn four times
			// coordinates come from the ratio between the axes
			///////////////////////////////////////////////////
			if (!gear_0_4.ok) {
				gear_0_4 = svg2bitmap(40, 0, scl, 0, 0, 14.782539f, PWS.gears_color_def,
						PWS.gears_color, 0, 0, 0, false);
			} else {
				// 0.58023965² + 0.8144458² ≈ 1, so each of the four copies lies rad from the
				// centre, one per quadrant.
				float x_0_4 = gear_0_4.rad * 0.58023965f;
				float y_0_4 = gear_0_4.rad * 0.8144458f;
				// Both angles change by -180° per second from mirrored starts. At sec_mil 1, f_pl
				// is 54.08 and f_ms is -414.08 % 360 = -54.08; Java's % keeps the sign, so the
				// angles stay within ±360.
				float f_pl_0_4 = (234.07895f - sec_mil * 180) % 360;
				float f_ms_0_4 = (-234.07895f - sec_mil * 180) % 360;

				canvas.restore();
				canvas.save();
				canvas.translate(canW2 - x_0_4, canH2 - y_0_4);
				canvas.rotate(f_pl_0_4);
				canvas.drawBitmap(gear_0_4.gB, -gear_0_4.cx, -gear_0_4.cy, null);

				canvas.restore();
				canvas.save();
				canvas.translate(canW2 + x_0_4, canH2 - y_0_4);
				canvas.rotate(f_ms_0_4);
				canvas.drawBitmap(gear_0_4.gB, -gear_0_4.cx, -gear_0_4.cy, null);

				canvas.restore();
				canvas.save();
				canvas.translate(canW2 + x_0_4, canH2 + y_0_4);
				canvas.rotate(f_ms_0_4);
				canvas.drawBitmap(gear_0_4.gB, -gear_0_4.cx, -gear_0_4.cy, null);

				canvas.restore();
				canvas.save();
				canvas.translate(canW2 - x_0_4, canH2 + y_0_4);
				canvas.rotate(f_pl_0_4);
				canvas.drawBitmap(gear_0_4.gB, -gear_0_4.cx, -gear_0_4.cy, null);
			}

			if (!gear_1_1.ok) {
				gear_1_1 = svg2bitmap(R.raw.gear_1_1, 0, scl, 0, 0, 0, PWS.gears_color_def,
						PWS.gears_color, 0, 0, 0, false);
			} else {
				canvas.restore();
				canvas.save();
				canvas.translate(canW2, canH2);
				// Saw-tooth angle that grows 11.428572° per second and wraps at 17.142857°, every
				// 1.5 s; at sec_mil 2 it is 22.857 % 17.142857 = 5.714°.
				canvas.rotate((sec_mil * 11.428572f) % 17.142857f);
				canvas.drawBitmap(gear_1_1.gB, -gear_1_1.cx, -gear_1_1.cy, null);
			}

			if (!gear_1_4s.ok) {
				gear_1_4s = svg2bitmap(14, 145, scl, 0, 0, 12.761905f, PWS.gears_color_def,
						PWS.gears_color, PWS.stones_color_def,
						PWS.stones_color, 0, true);
			} else {
				canvas.restore();
				canvas.save();
				// Orbit angle in radians, with 0.10471976 × 60 ≈ 2π, so the copies circle once per
				// 60 s while spinning 120° per second. At sec_mil 15 the first copy is a quarter
				// turn round and has spun 1800°.
				canvas.translate((float) (canW2 + gear_1_4s.rad * Math.cos(sec_mil * 0.10471976f)),
						(float) (canH2 + gear_1_4s.rad * Math.sin(sec_mil * 0.10471976f)));
				canvas.rotate(sec_mil * 120);
				canvas.drawBitmap(gear_1_4s.gB, -gear_1_4s.cx, -gear_1_4s.cy, null);
				canvas.restore();
				canvas.save();
				// Copies sit at +π/2 and +π; the +3π/2 slot is filled by gear_1_4h, giving four
				// gears 90° apart.
				canvas.translate((float) (canW2 + gear_1_4s.rad * Math.cos(sec_mil * 0.10471976f + 1.5707933f)),
						(float) (canH2 + gear_1_4s.rad * Math.sin(sec_mil * 0.10471976f + 1.5707933f)));
				canvas.rotate(sec_mil * 120);
				canvas.drawBitmap(gear_1_4s.gB, -gear_1_4s.cx, -gear_1_4s.cy, null);
				canvas.restore();
				canvas.save();
				canvas.translate((float) (canW2 + gear_1_4s.rad * Math.cos(sec_mil * 0.10471976f + (float) Math.PI)),
						(float) (canH2 + gear_1_4s.rad * Math.sin(sec_mil * 0.10471976f + (float) Math.PI)));
				canvas.rotate(sec_mil * 120);
				canvas.drawBitmap(gear_1_4s.gB, -gear_1_4s.cx, -gear_1_4s.cy, null);
			}
			// hand
			if (!gear_1_4h.ok) {
				// Same main art and radius as gear_1_4s, with the hand art drawn beneath it in the
				// same bitmap.
				gear_1_4h = svg2bitmap(14, R.raw.gear_1_4_hand, scl, 0, 0, 12.761905f,
						PWS.gears_color_def, PWS.gears_color,
						PWS.hands_color_def, PWS.hands_color, 0, true);
			} else {
				canvas.restore();
				canvas.save();
				canvas.translate((float) (canW2 + gear_1_4h.rad * Math.cos(sec_mil * 0.10471976f + 4.713289f)),
						(float) (canH2 + gear_1_4h.rad * Math.sin(sec_mil * 0.10471976f + 4.713289f)));
				canvas.rotate(sec_mil * 120);
				canvas.drawBitmap(gear_1_4h.gB, -gear_1_4h.cx, -gear_1_4h.cy, null);
			}

			if (!gear_2_4s.ok) {
				gear_2_4s = svg2bitmap(R.raw.gear_2_4, R.raw.gear_2_4_stone, scl, 0, 0, 10.774508f,
						PWS.gears_color_def, PWS.gears_color,
						PWS.stones_color_def, PWS.stones_color, 0, true);
			} else {
				canvas.restore();
				canvas.save();
				// Minute train: the same factor on min_sec gives one orbit per 60 minutes and 72°
				// of spin per minute.
				canvas.translate((float) (canW2 + gear_2_4s.rad * Math.cos(min_sec * 0.10471976f)),
						(float) (canH2 + gear_2_4s.rad * Math.sin(min_sec * 0.10471976f)));
				canvas.rotate(min_sec * 72);
				canvas.drawBitmap(gear_2_4s.gB, -gear_2_4s.cx, -gear_2_4s.cy, null);
				canvas.restore();
				canvas.save();
				canvas.translate((float) (canW2 + gear_2_4s.rad * Math.cos(min_sec * 0.10471976f + 1.5707933f)),
						(float) (canH2 + gear_2_4s.rad * Math.sin(min_sec * 0.10471976f + 1.5707933f)));
				canvas.rotate(min_sec * 72);
				canvas.drawBitmap(gear_2_4s.gB, -gear_2_4s.cx, -gear_2_4s.cy, null);
				canvas.restore();
				canvas.save();
				canvas.translate((float) (canW2 + gear_2_4s.rad * Math.cos(min_sec * 0.10471976f + (float) Math.PI)),
						(float) (canH2 + gear_2_4s.rad * Math.sin(min_sec * 0.10471976f + (float) Math.PI)));
				canvas.rotate(min_sec * 72);
				canvas.drawBitmap(gear_2_4s.gB, -gear_2_4s.cx, -gear_2_4s.cy, null);
			}
			// hand
			if (!gear_2_4h.ok) {
				gear_2_4h = svg2bitmap(R.raw.gear_2_4, R.raw.gear_2_4_hand, scl, 0, 0, 10.774508f,
						PWS.gears_color_def, PWS.gears_color,
						PWS.hands_color_def, PWS.hands_color, 0, true);
			} else {
				canvas.restore();
				canvas.save();
				canvas.translate((float) (canW2 + gear_2_4h.rad * Math.cos(min_sec * 0.10471976f + 4.713289f)),
						(float) (canH2 + gear_2_4h.rad * Math.sin(min_sec * 0.10471976f + 4.713289f)));
				canvas.rotate(min_sec * 72);
				canvas.drawBitmap(gear_2_4h.gB, -gear_2_4h.cx, -gear_2_4h.cy, null);
			}

			if (!gear_3_5s.ok) {
				gear_3_5s = svg2bitmap(R.raw.gear_3_5, R.raw.gear_3_4_stone, scl, 0, 0, 8.7001915f,
						PWS.gears_color_def, PWS.gears_color,
						PWS.stones_color_def, PWS.stones_color, 0, true);
			} else {
				canvas.restore();
				canvas.save();
				// Hour train: 0.5235988 × 12 ≈ 2π, so hour_min (0..24) takes the copies round
				// twice a day, spinning 360° per hour.
				canvas.translate(
						(float) (canW2 + gear_3_5s.rad * Math.cos(hour_min * 0.5235988f)),
						(float) (canH2 + gear_3_5s.rad * Math.sin(hour_min * 0.5235988f)));
				canvas.rotate(hour_min * 360);
				canvas.drawBitmap(gear_3_5s.gB, -gear_3_5s.cx, -gear_3_5s.cy, null);
				canvas.restore();
				canvas.save();
				canvas.translate((float) (canW2 + gear_3_5s.rad * Math.cos(hour_min * 0.5235988f + 1.5707933f)),
						(float) (canH2 + gear_3_5s.rad * Math.sin(hour_min * 0.5235988f + 1.5707933f)));
				canvas.rotate(hour_min * 360);
				canvas.drawBitmap(gear_3_5s.gB, -gear_3_5s.cx, -gear_3_5s.cy, null);
				canvas.restore();
				canvas.save();
				canvas.translate((float) (canW2 + gear_3_5s.rad * Math.cos(hour_min * 0.5235988f + (float) Math.PI)),
						(float) (canH2 + gear_3_5s.rad * Math.sin(hour_min * 0.5235988f + (float) Math.PI)));
				canvas.rotate(hour_min * 360);
				canvas.drawBitmap(gear_3_5s.gB, -gear_3_5s.cx, -gear_3_5s.cy, null);
			}
			// hand
			if (!gear_3_5h.ok) {
				gear_3_5h = svg2bitmap(R.raw.gear_3_5, R.raw.gear_3_4_hand, scl, 0, 0, 8.7001915f,
						PWS.gears_color_def, PWS.gears_color,
						PWS.hands_color_def, PWS.hands_color, 0, true);
			} else {
				canvas.restore();
				canvas.save();
				canvas.translate(
						(float) (canW2 + gear_3_5h.rad * Math.cos(hour_min * 0.5235988f + 4.713289f)),
						(float) (canH2 + gear_3_5h.rad * Math.sin(hour_min * 0.5235988f + 4.713289f)));
				canvas.rotate(hour_min * 360);
				canvas.drawBitmap(gear_3_5h.gB, -gear_3_5h.cx, -gear_3_5h.cy, null);
			}

		} else { // back side
			// Back side follows the same order as the face, with its own case and generator art.
			charge_pos = -1;
			if (!back_case.ok) {
				back_case = svg2bitmap(R.raw.back_case, 0, scl, 0, 0, 0, PWS.case_color_def,
						PWS.case_color, 0, 0, 0, true);
				canvas.restore();
				canvas.save();
				canvas.translate(canW2, canH2);
			} else {
				if (charge.ok) {
					canvas.restore();
					canvas.save();
					canvas.translate(canW2 - charge_pos * charge.cx, canH2 - charge.cy);
					canvas.scale(charge_pos * PWS.chrg, 1f, 0, 0);
					canvas.drawBitmap(charge.gB, 0, 0, null);
					canvas.restore();
					canvas.save();
					canvas.translate(canW2 + charge_pos * charge.cx, canH2 + charge.cy + 2);
					canvas.scale(charge_pos * PWS.chrg, 1f, 0, 0);
					canvas.rotate(180);
					canvas.drawBitmap(charge.gB, 0, 0, null);
				}
				canvas.restore();
				canvas.save();
				canvas.translate(canW2, canH2);
				canvas.drawBitmap(back_case.gB, -back_case.cx, -back_case.cy, null);
			}

			if (!generator_bottom.ok) {
				generator_bottom = svg2bitmap(R.raw.generator_bottom, 0, scl, 0, 0, 0,
						PWS.case_color_def, PWS.case_color, 0, 0, -2, true);
			} else {
				// Drawn at the centre translation left by the case branch.
				canvas.drawBitmap(generator_bottom.gB, -generator_bottom.cx, -generator_bottom.cy, null);
			}

			if (!rotor_bottom.ok) {
				rotor_bottom = svg2bitmap(R.raw.rotor_bottom, 0, scl, 0, 0, 1.9844484f, 0, 0, 0, 0, 0,
						false);
			} else {
				canvas.restore();
				canvas.save();
				canvas.translate(canW2, canH2 + rotor_bottom.rad);
				// ga is refreshed only in the excentric_pig branch below, so this uses the value
				// from the last time ga was computed.
				canvas.rotate(-10f * ga);
				canvas.drawBitmap(rotor_bottom.gB, -rotor_bottom.cx, -rotor_bottom.cy, null);
			}
			if (!excentric_pig.ok) {
				excentric_pig = svg2bitmap(80, R.raw.excentric_pig_ring, scl, 0, -0.4717731f, 0,
						PWS.eccentric_color_def, PWS.eccentric_color,
						PWS.gears_color_def, PWS.gears_color, -2, true);
			} else {
				ga = gyro_angl.smoothRotation() + orient;
				canvas.restore();
				canvas.save();
				canvas.translate(canW2, canH2);
				canvas.rotate(ga);
				canvas.drawBitmap(excentric_pig.gB, -excentric_pig.cx, -excentric_pig.cy, null);
			}

			///////////////////////////////////////////////////
			// center gears of the back side
			///////////////////////////////////////////////////
			if (!gear_1_2.ok) {
				gear_1_2 = svg2bitmap(12, 0, scl, 0, 0, 0, PWS.gears_color_def,
						PWS.gears_color, 0, 0, 0, false);
			} else {
				canvas.restore();
				canvas.save();
				canvas.translate(canW2, canH2);
				// Back-side centre gears turn at fixed multiples of min_sec or hour_min; e.g.
				// min_sec 30 gives 312° here.
				canvas.rotate(min_sec * 10.400004f);
				canvas.drawBitmap(gear_1_2.gB, -gear_1_2.cx, -gear_1_2.cy, null);
			}
			if (!gear_2_2.ok) {
				gear_2_2 = svg2bitmap(22, 0, scl, 0, 0, 0, PWS.gears_color_def,
						PWS.gears_color, 0, 0, 0, false);
			} else {
				canvas.restore();
				canvas.save();
				canvas.translate(canW2, canH2);
				canvas.rotate(hour_min * 55.38456f);
				canvas.drawBitmap(gear_2_2.gB, -gear_2_2.cx, -gear_2_2.cy, null);
			}
			if (!gear_3_2.ok) {
				gear_3_2 = svg2bitmap(32, 0, scl, 0, 0, 0, PWS.gears_color_def,
						PWS.gears_color, 0, 0, 0, false);
			} else {
				canvas.restore();
				canvas.save();
				canvas.translate(canW2, canH2);
				canvas.rotate(hour_min * 3.7499976f);
				canvas.drawBitmap(gear_3_2.gB, -gear_3_2.cx, -gear_3_2.cy, null);
			}
			// This is the same static Gear as on the face side, so whichever side builds it first
			// serves both.
			if (!gear_4_6.ok) {
				gear_4_6 = svg2bitmap(46, 0, scl, 0, 0, 0, PWS.gears_color_def,
						PWS.gears_color, 0, 0, 0, false);
			} else {
				canvas.restore();
				canvas.save();
				canvas.translate(canW2, canH2);
				canvas.drawBitmap(gear_4_6.gB, -gear_4_6.cx, -gear_4_6.cy, null);
			}

			// dp 1 trims one source pixel per side, and the per-copy +270/+180/+90 gives each copy
			// its own starting spin.
			if (!gear_1_5s.ok) {
				gear_1_5s = svg2bitmap(15, 145, scl, 0, 0, 12.761905f, PWS.gears_color_def,
						PWS.gears_color, PWS.stones_color_def,
						PWS.stones_color, 1, true);
			} else {
				canvas.restore();
				canvas.save();
				canvas.translate((float) (canW2 + gear_1_5s.rad * Math.cos(sec_mil * 0.10471976f)),
						(float) (canH2 + gear_1_5s.rad * Math.sin(sec_mil * 0.10471976f)));
				canvas.rotate((sec_mil * 120) + 270);
				canvas.drawBitmap(gear_1_5s.gB, -gear_1_5s.cx, -gear_1_5s.cy, null);
				canvas.restore();
				canvas.save();
				canvas.translate((float) (canW2 + gear_1_5s.rad * Math.cos(sec_mil * 0.10471976f + 1.5707933f)),
						(float) (canH2 + gear_1_5s.rad * Math.sin(sec_mil * 0.10471976f + 1.5707933f)));
				canvas.rotate((sec_mil * 120) + 180);
				canvas.drawBitmap(gear_1_5s.gB, -gear_1_5s.cx, -gear_1_5s.cy, null);
				canvas.restore();
				canvas.save();
				canvas.translate((float) (canW2 + gear_1_5s.rad * Math.cos(sec_mil * 0.10471976f + (float) Math.PI)),
						(float) (canH2 + gear_1_5s.rad * Math.sin(sec_mil * 0.10471976f + (float) Math.PI)));
				canvas.rotate((sec_mil * 120) + 90);
				canvas.drawBitmap(gear_1_5s.gB, -gear_1_5s.cx, -gear_1_5s.cy, null);
			}
			// hand
			if (!gear_1_5h.ok) {
				gear_1_5h = svg2bitmap(15, R.raw.gear_1_4_hand, scl, 0, 0, 12.761905f,
						PWS.gears_color_def, PWS.gears_color,
						PWS.hands_color_def, PWS.hands_color, 1, true);
			} else {
				canvas.restore();
				canvas.save();
				canvas.translate((float) (canW2 + gear_1_5h.rad * Math.cos(sec_mil * 0.10471976f + 4.713289f)),
						(float) (canH2 + gear_1_5h.rad * Math.sin(sec_mil * 0.10471976f + 4.713289f)));
				canvas.rotate(sec_mil * 120);
				canvas.drawBitmap(gear_1_5h.gB, -gear_1_5h.cx, -gear_1_5h.cy, null);
			}

			if (!gear_2_5s.ok) {
				// dp 7 trims seven source pixels from each side of this art before scaling.
				gear_2_5s = svg2bitmap(25, R.raw.gear_2_5_stone, scl, 0, 0, 10.774508f,
						PWS.gears_color_def, PWS.gears_color,
						PWS.stones_color_def, PWS.stones_color, 7, true);
			} else {
				canvas.restore();
				canvas.save();
				canvas.translate((float) (canW2 + gear_2_5s.rad * Math.cos(min_sec * 0.10471976f)),
						(float) (canH2 + gear_2_5s.rad * Math.sin(min_sec * 0.10471976f)));
				canvas.rotate(min_sec * 72);
				canvas.drawBitmap(gear_2_5s.gB, -gear_2_5s.cx, -gear_2_5s.cy, null);
				canvas.restore();
				canvas.save();
				canvas.translate((float) (canW2 + gear_2_5s.rad * Math.cos(min_sec * 0.10471976f + 1.5707933f)),
						(float) (canH2 + gear_2_5s.rad * Math.sin(min_sec * 0.10471976f + 1.5707933f)));
				canvas.rotate(min_sec * 72);
				canvas.drawBitmap(gear_2_5s.gB, -gear_2_5s.cx, -gear_2_5s.cy, null);
				canvas.restore();
				canvas.save();
				canvas.translate((float) (canW2 + gear_2_5s.rad * Math.cos(min_sec * 0.10471976f + (float) Math.PI)),
						(float) (canH2 + gear_2_5s.rad * Math.sin(min_sec * 0.10471976f + (float) Math.PI)));
				canvas.rotate(min_sec * 72);
				canvas.drawBitmap(gear_2_5s.gB, -gear_2_5s.cx, -gear_2_5s.cy, null);
			}
			// hand
			if (!gear_2_5h.ok) {
				gear_2_5h = svg2bitmap(25, R.raw.gear_2_5_hand, scl, 0, 0, 10.774508f,
						PWS.gears_color_def, PWS.gears_color,
						PWS.hands_color_def, PWS.hands_color, 7, true);
			} else {
				canvas.restore();
				canvas.save();
				canvas.translate((float) (canW2 + gear_2_5h.rad * Math.cos(min_sec * 0.10471976f + 4.713289f)),
						(float) (canH2 + gear_2_5h.rad * Math.sin(min_sec * 0.10471976f + 4.713289f)));
				canvas.rotate(min_sec * 72);
				canvas.drawBitmap(gear_2_5h.gB, -gear_2_5h.cx, -gear_2_5h.cy, null);
			}

			if (!gear_3_4s.ok) {
				gear_3_4s = svg2bitmap(R.raw.gear_3_4, R.raw.gear_3_4_stone, scl, 0, 0, 8.7001915f,
						PWS.gears_color_def, PWS.gears_color,
						PWS.stones_color_def, PWS.stones_color, 4, true);
			} else {
				canvas.restore();
				canvas.save();
				canvas.translate(
						(float) (canW2 + gear_3_4s.rad * Math.cos(hour_min * 0.5235988f)),
						(float) (canH2 + gear_3_4s.rad * Math.sin(hour_min * 0.5235988f)));
				// Each copy gets a quarter turn more spin than the one before, while the hand gear
				// below has no offset.
				canvas.rotate((hour_min * 360) + 90);
				canvas.drawBitmap(gear_3_4s.gB, -gear_3_4s.cx, -gear_3_4s.cy, null);
				canvas.restore();
				canvas.save();
				canvas.translate((float) (canW2 + gear_3_4s.rad * Math.cos(hour_min * 0.5235988f + 1.5707933f)),
						(float) (canH2 + gear_3_4s.rad * Math.sin(hour_min * 0.5235988f + 1.5707933f)));
				canvas.rotate((hour_min * 360) + 180);
				canvas.drawBitmap(gear_3_4s.gB, -gear_3_4s.cx, -gear_3_4s.cy, null);
				canvas.restore();
				canvas.save();
				canvas.translate((float) (canW2 + gear_3_4s.rad * Math.cos(hour_min * 0.5235988f + (float) Math.PI)),
						(float) (canH2 + gear_3_4s.rad * Math.sin(hour_min * 0.5235988f + (float) Math.PI)));
				canvas.rotate((hour_min * 360) + 270);
				canvas.drawBitmap(gear_3_4s.gB, -gear_3_4s.cx, -gear_3_4s.cy, null);
			}

			// hand
			if (!gear_3_4h.ok) {
				gear_3_4h = svg2bitmap(R.raw.gear_3_4, R.raw.gear_3_4_hand, scl, 0, 0, 8.7001915f,
						PWS.gears_color_def, PWS.gears_color,
						PWS.hands_color_def, PWS.hands_color, 4, true);
			} else {
				canvas.restore();
				canvas.save();
				canvas.translate(
						(float) (canW2 + gear_3_4h.rad * Math.cos(hour_min * 0.5235988f + 4.713289f)),
						(float) (canH2 + gear_3_4h.rad * Math.sin(hour_min * 0.5235988f + 4.713289f)));
				canvas.rotate(hour_min * 360);
				canvas.drawBitmap(gear_3_4h.gB, -gear_3_4h.cx, -gear_3_4h.cy, null);
			}

		}
		// The weekday train is drawn on both sides, after the side-specific parts.
		if (!gear_4_4s.ok) {
			gear_4_4s = svg2bitmap(44, R.raw.gear_4_4_stone, scl, 0, 0, 6.583282f,
					PWS.gears_color_def, PWS.gears_color,
					PWS.stones_color_def, PWS.stones_color, 0, true);
		} else {
			canvas.restore();
			canvas.save();
			// 0.8975979 × 7 ≈ 2π, so day_hour (0..7) gives one orbit per week and one full spin
			// per day; at 2.604 the first copy is about 134° round.
			canvas.translate((float) (canW2 + gear_4_4s.rad * Math.cos(day_hour * 0.8975979f)),
					(float) (canH2 + gear_4_4s.rad * Math.sin(day_hour * 0.8975979f)));
			canvas.rotate((day_hour * 360));
			canvas.drawBitmap(gear_4_4s.gB, -gear_4_4s.cx, -gear_4_4s.cy, null);
			canvas.restore();
			canvas.save();
			canvas.translate(
					(float) (canW2 + gear_4_4s.rad * Math.cos(day_hour * 0.8975979f + 1.5707933f)),
					(float) (canH2 + gear_4_4s.rad * Math.sin(day_hour * 0.8975979f + 1.5707933f)));
			canvas.rotate((day_hour * 360));
			canvas.drawBitmap(gear_4_4s.gB, -gear_4_4s.cx, -gear_4_4s.cy, null);
			canvas.restore();
			canvas.save();
			canvas.translate((float) (canW2 + gear_4_4s.rad * Math.cos(day_hour * 0.8975979f + (float) Math.PI)),
					(float) (canH2 + gear_4_4s.rad * Math.sin(day_hour * 0.8975979f + (float) Math.PI)));
			canvas.rotate((day_hour * 360));
			canvas.drawBitmap(gear_4_4s.gB, -gear_4_4s.cx, -gear_4_4s.cy, null);
		}

		// hand
		if (!gear_4_4h.ok) {
			gear_4_4h = svg2bitmap(44, R.raw.gear_4_4_hand, scl, 0, 0, 6.583282f,
					PWS.gears_color_def, PWS.gears_color,
					PWS.hands_color_def, PWS.hands_color, 0, true);
		} else {
			canvas.restore();
			canvas.save();
			canvas.translate(
					(float) (canW2 + gear_4_4h.rad * Math.cos(day_hour * 0.8975979f + 4.713289f)),
					(float) (canH2 + gear_4_4h.rad * Math.sin(day_hour * 0.8975979f + 4.713289f)));
			canvas.rotate((day_hour * 360));
			canvas.drawBitmap(gear_4_4h.gB, -gear_4_4h.cx, -gear_4_4h.cy, null);
		}

		// Back to the plain centre translation, because the last part left the canvas at an orbit
		// position; the bezel comes last so it covers every gear.
		canvas.restore();
		canvas.save();
		canvas.translate(canW2, canH2);
		if (PWS.rot_side) {
			if (!face_basel.ok) {
				// gradnt false gives 4444 bitmaps and the parser's colour swap, for the bezel and
				// for the second resource drawn beneath it.
				face_basel = svg2bitmap(R.raw.face_basel, R.raw.face_canva, scl, 0, 0, 0,
						PWS.basel_color_def, PWS.basel_color,
						PWS.canva_color_def, PWS.canva_color, 0, false);
			} else {
				canvas.drawBitmap(face_basel.gB, -face_basel.cx, -face_basel.cy, null);
			}
		} else {
			if (!back_basel.ok) {
				back_basel = svg2bitmap(R.raw.back_basel, R.raw.back_canva, scl, 0, 0, 0,
						PWS.basel_color_def, PWS.basel_color,
						PWS.canva_color_def, PWS.canva_color, 0, false);
			} else {
				canvas.drawBitmap(back_basel.gB, -back_basel.cx, -back_basel.cy, null);
			}
		}

		// Because svg2bitmap builds at most one part per call window, charge is built only on a
		// frame where every earlier part of the current side is already ok. exc_y 16 moves its
		// pivot far below the bar's centre, so the bars are drawn above and below the case centre.
		if (!charge.ok) {
			charge = svg2bitmap(R.raw.charge, 0, scl, 0, 16, 0, PWS.charge_color_def,
					PWS.charge_color, 0, 0, 0, true);
		}
	}
}
