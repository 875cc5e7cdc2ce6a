package com.nortenex.generator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.view.View;

import com.larvalabs.svgandroid.SVG;
import java.util.Calendar;
import java.util.Date;

public class AnalogNortenex extends View {
    private static int case_width = 1731, case_height = 1972;
    private static float global_pic_scale = 56.693333f;
    private static float dc2h = 0f;
    private static float dc2w = 0f;
    private static int driveDelay = 5;

    private static float canW2i = 50f;
    private static float canH2i = 50f;
    public static float scl = 1f;
    public static int orient = 0;
    private SVG svg;
    public float case_width_s = 100f, case_height_s = 100f;
    private Calendar cal = Calendar.getInstance();

    protected Gear svg2bitmap(int res, int add_res, float scl, float exc_x, float exc_y, float rad, int colr0, int colr1, int colr2, int colr3, int dp, boolean gradnt) {
        Gear gear;
        // Rendering runs only when driveDelay exceeds 15; otherwise an empty Gear(false) is
        // returned.
        if (driveDelay > 15) {
            // Reset so the next call gets a placeholder unless driveDelay is raised again first.
            driveDelay = 0;
            Picture picture = SwitchDrawable(res, colr0, colr1, gradnt);
            // Usable size is the picture minus a dp margin on each side, scaled by scl; e.g. width
            // 200, dp 10, scl 0.5 gives 90.
            float wh = ((float)(picture.getWidth() - dp * 2)) * scl;
            float hh = ((float)(picture.getHeight() - dp * 2)) * scl;
            // Offset that centres the wh x hh area in the full picture, where the centre-pivot
            // scale leaves the drawing.
            float l = ((float)(picture.getWidth() - wh)) / 2;
            float t = ((float)(picture.getHeight() - hh)) / 2;
            Bitmap.Config confB;
            // Gradient drawings get 8 bits per channel; flat ones use the half-size 4444 format.
            if (gradnt) {
                confB = Bitmap.Config.ARGB_8888;
            } else {
                confB = Bitmap.Config.ARGB_4444;
            }
            Bitmap fool_w_h = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), confB);
            Canvas canvas = new Canvas(fool_w_h);
            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(scl, scl, picture.getWidth() / 2, picture.getHeight() / 2);
            canvas.setMatrix(scaleMatrix);

            // The extra layer is drawn first so the main picture lands on top of it.
            if (add_res > 0) {
                Picture picStone = SwitchDrawable(add_res, colr2, colr3, gradnt);
                picStone.draw(canvas);
            }

            picture.draw(canvas);
            // crop the scaled drawing to its visible area
            Bitmap bitmap_resize = Bitmap.createBitmap(fool_w_h, Math.round(l), Math.round(t), Math.round(wh), Math.round(hh));

            // exc_x, exc_y and rad are in picture units; coef turns them into scaled pixels.
            float coef = global_pic_scale * scl;
            float xfree = wh / 2;
            float yfree = hh / 2;
            float r = rad;
            // Zero stays zero; any other radius is scaled.
            if (r != 0) {
                r = rad * coef;
            }
            if (exc_x != 0) {
                xfree = (int) ((exc_x * coef) + xfree);
            }
            if (exc_y != 0) {
                yfree = (int) ((exc_y * coef) + yfree);
            }
            gear = new Gear(bitmap_resize, xfree, yfree, r, true);
            svg = null;
            // Only the crop is kept, so the full-size source is freed now.
            fool_w_h.recycle();
            System.gc();
        } else {
            gear = new Gear(false);
        }
        return gear;
    }

    private void onPrimitives(int WW, int HH) {
        if (PWS.loadPrimitives) {
            PWS.loadPrimitives = false;

            // The shorter view side sets the scale, always against case_width.
            if (WW < HH) {
                scl = WW * PWS.scale_value / case_width;
            } else {
                scl = HH * PWS.scale_value / case_width;
            }
            case_width_s = scl * case_width;
            case_height_s = scl * case_height;
        }
        canW2i = WW/2;
        canH2i = HH/2;
        // Spare margin between view and scaled case, divided by 200.
        dc2w = (WW - case_width_s) / 200f;
        dc2h = (HH - case_height_s) / 200f;
    }

    public void config(Date curTime, int or, int WW, int HH) {
        cal.setTime(curTime);
        orient = or;
        onPrimitives(WW, HH);
    }
}
