/*
 * Runs the clock as an animated live wallpaper: each engine redraws an AnalogNortenex about
 * every 31 ms, filling the background color first. Appearance settings live in static fields
 * shared by every engine and by the drawing code; the first engine loads them from resources and
 * preferences, and later preference-change callbacks update them. setChange compares each color
 * and the scale with its last-seen value and clears the ok flag only on the clock parts that use
 * the changed value. Home-screen scrolling, and horizontal drags on the first screen, set
 * rot_scale and rot_side, which flip the clock between its face and its back.
 */
package com.nortenex.generator;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class PWS extends WallpaperService {

	/**
	 * Always computed as 1 - |sin(...)|, so it stays in [0,1]: 1 when the clock lies flat and 0 at
	 * the edge-on middle of a flip.
	 */
	public static float rot_scale=0.0f; //рабочий множитель поворота шестерен
	public static boolean loadPrimitives=true;
	public static boolean backsiderot=false;
	
	/**
	 * startDrag is the touch-down x; moveDrag is the drag distance as a fraction of contentWidth,
	 * and moveDragPrev is its previous value, used to detect crossing ±0.5.
	 */
	private static float startDrag=0.0f; //точка начала свайпа
	private static float moveDrag=0.0f;
	private static float moveDragPrev=0.0f;
	/**
	 * Nothing here assigns it again, so a 500 px drag always gives moveDrag 0.5.
	 */
	private static int contentWidth=1000;

	public static boolean stopTime=false;
	
	//текущие настраиваемые параметры
	public static int hor_pos=0; //положение часов по горизонтали
	public static int hor_def=0;
	public static int ver_pos=0; //положение часов по вертикали
	public static int ver_def=0;
	public static float scale_value=1.0f; //масштаб часов
	/**
	 * The prev_* colors and scale_prev hold the values setChange last saw; a current value that
	 * differs marks the dependent parts.
	 */
	private static float scale_prev=1.0f; //масштаб часов предыдущий
	public static int scale_def=1;
	
	public static float strt=0.0f;//вспомогательный параметр для смены цветов
	public static int bg_color=0; //цвет фона заставки
	public static int bg_color_def=0;
	public static int case_color=0; //цвет корпуса
	public static int case_color_def=0;
	private static int prev_case_color=0;
	public static int gears_color=0; //цвет шестеренок
	public static int gears_color_def=0;
	private static int prev_gears_color=0;
	public static int hands_color=0; //цвет стрелок
	public static int hands_color_def=0;
	private static int prev_hands_color=0;
	public static int stones_color=0; //цвет камней
	public static int stones_color_def=0;
	private static int prev_stones_color=0;
	public static int charge_color=0; //цвет цепи заводного устройства
	public static int charge_color_def=0;
	private static int prev_charge_color=0;
	public static int eccentric_color=0; //цвет эксцентрика заводного устройства
	public static int eccentric_color_def=0;
	public static int prev_eccentric_color=0;
	public static int basel_color=0; //цвет основания ротора
	public static int basel_color_def=0;
	private static int prev_basel_color=0;
	public static int canva_color=0; //цвет полотна ротора
	public static int canva_color_def=0;
	private static int prev_canva_color=0;
	
	private static boolean face_def; //положение циферблата по умолчанию
	private static boolean face_first; //положение циферблата до поворота
	public static boolean rot_side=true;//сторона расположения циферблата. true - основная
	/**
	 * When true, draw() stops posting the next frame.
	 */
	public static boolean dstroy=false;//показывает что нужно останавливать перерисовку
	public static float chrg=0.2f;//состояние заводного механизма 0-1
	
	public static long set_default=43200000;//интервал в милисекундах
	/**
	 * Static, so only the first engine created in the process loads defaults and preferences;
	 * later engines reuse the static values already set.
	 */
	private static boolean one_implement=true;
	
	/**
	 * Restores every color and strt to their defaults, but not scale or position, and writes
	 * nothing to preferences; setChange then clears ok only on parts whose color actually changed.
	 */
	public static void SetDefaultColor()
	{
		strt=0.0f;
		bg_color=bg_color_def;
		case_color=case_color_def;
		gears_color=gears_color_def;
		hands_color=hands_color_def;
		stones_color=stones_color_def;
		charge_color=charge_color_def;
		eccentric_color=eccentric_color_def;
		canva_color=canva_color_def;
		basel_color=basel_color_def;
		setChange();
	}
	
	/**
	 * Each block tests the values one group of parts uses, always including scale. For example,
	 * changing only hands_color clears just the gear_*h parts, because those blocks also depend on
	 * gears_color and scale. The prev values are copied only after every test, so all blocks
	 * compare against the same old state, and a second call with nothing changed clears nothing.
	 */
	protected static void setChange()
	{
		if ((case_color!=prev_case_color)||(scale_value!=scale_prev))
		{
			AnalogNortenex.face_case.ok=false;
			AnalogNortenex.back_case.ok=false;
			AnalogNortenex.generator_top.ok=false;
			AnalogNortenex.generator_bottom.ok=false;
		}
		if ((basel_color!=prev_basel_color)||(canva_color!=prev_canva_color)||(scale_value!=scale_prev))
		{
			AnalogNortenex.back_basel.ok=false;
			AnalogNortenex.face_basel.ok=false;
		}
		if ((gears_color!=prev_gears_color)||(scale_value!=scale_prev))
		{
			AnalogNortenex.gear_4_6.ok=false;
			AnalogNortenex.gear_0_4.ok=false;
			AnalogNortenex.gear_1_1.ok=false;
			AnalogNortenex.gear_1_6.ok=false;
			AnalogNortenex.gear_2_6.ok=false;
			AnalogNortenex.gear_3_6.ok=false;
			AnalogNortenex.gear_1_2.ok=false;
			AnalogNortenex.gear_2_2.ok=false;
			AnalogNortenex.gear_3_2.ok=false;
			AnalogNortenex.idle_gear.ok=false;
			AnalogNortenex.rotor_top.ok=false;
		}
		if ((gears_color!=prev_gears_color)||(stones_color!=prev_stones_color)||(scale_value!=scale_prev))
		{
			AnalogNortenex.gear_4_4s.ok=false;
			AnalogNortenex.gear_3_4s.ok=false;
			AnalogNortenex.gear_1_4s.ok=false;
			AnalogNortenex.gear_2_4s.ok=false;
			AnalogNortenex.gear_3_5s.ok=false;
			AnalogNortenex.gear_3_5s.ok=false;
			AnalogNortenex.gear_1_5s.ok=false;
			AnalogNortenex.gear_2_5s.ok=false;
		}
		if ((gears_color!=prev_gears_color)||(hands_color!=prev_hands_color)||(scale_value!=scale_prev))
		{
			AnalogNortenex.gear_4_4h.ok=false;
			AnalogNortenex.gear_1_4h.ok=false;
			AnalogNortenex.gear_2_4h.ok=false;
			AnalogNortenex.gear_3_5h.ok=false;
			AnalogNortenex.gear_1_5h.ok=false;
			AnalogNortenex.gear_2_5h.ok=false;
			AnalogNortenex.gear_3_4h.ok=false;
		}
		if ((charge_color!=prev_charge_color)||(scale_value!=scale_prev))
		{
			AnalogNortenex.charge.ok=false;
		}
		if ((gears_color!=prev_gears_color)||(eccentric_color!=prev_eccentric_color)||(scale_value!=scale_prev))
		{
			AnalogNortenex.excentric_gear.ok=false;
			AnalogNortenex.excentric_pig.ok=false;
		}
		// rotor_bottom depends on scale alone, not on any color.
		if (scale_value!=scale_prev)
		{
			AnalogNortenex.rotor_bottom.ok=false;	
		}
		prev_stones_color=stones_color;
		prev_gears_color=gears_color;
		prev_hands_color=hands_color;
		prev_case_color=case_color;
		prev_charge_color=charge_color;
		prev_eccentric_color=eccentric_color;
		prev_basel_color=basel_color;
		prev_canva_color=canva_color;
		scale_prev=scale_value;
	}

	public Engine onCreateEngine() {
		return new NortenexWallpaperEngine();
	}

	private class NortenexWallpaperEngine extends Engine
	implements SharedPreferences.OnSharedPreferenceChangeListener {

		/**
		 * handler drives the frame loop and handlerSwitch the snap-back animation, so
		 * removeCallbacks on one never cancels the other.
		 */
		private final Handler handler = new Handler();
		private final Handler handlerSwitch = new Handler();
		
		private final Runnable drawRunner = new Runnable() {
			public void run() {
				draw();
			}
		};
		
		private boolean visible = true;

		private AnalogNortenex clock;

		/**
		 * Asks for the touches that flip the clock, registers for preference changes, loads shared
		 * settings once, then creates this engine's clock and posts the first frame.
		 */
		public NortenexWallpaperEngine() {
			setTouchEventsEnabled(true);
			prefs = PreferenceManager.getDefaultSharedPreferences(PWS.this);
			prefs.registerOnSharedPreferenceChangeListener(this);
			if (one_implement){
				one_implement=false;
				Resources res = getApplicationContext().getResources(); 
				face_def = res.getBoolean(R.bool.default_face);
				face_first = prefs.getBoolean(SettingsActivity.FACE_FIRST, face_def);
				rot_side=face_first;
				
				scale_def = res.getInteger(R.integer.default_scale); 
				// The preference holds a percentage: 75 becomes 0.75.
				scale_value= prefs.getInt(SettingsActivity.SCALE_VALUE, scale_def)/(float)100;
			
				hor_def = res.getInteger(R.integer.default_hor); 
				hor_pos = prefs.getInt(SettingsActivity.HOR_POSITION, hor_def);
			
				ver_def = res.getInteger(R.integer.default_ver); 
				ver_pos = prefs.getInt(SettingsActivity.VER_POSITION, ver_def);
				
				bg_color_def = res.getColor(R.color.bg_color_value); 
				bg_color = prefs.getInt(SettingsActivity.COLOR_BG, bg_color_def);
				
				case_color_def = res.getColor(R.color.case_color_value); 
				case_color = prefs.getInt(SettingsActivity.COLOR_CASE, case_color_def);
				
				gears_color_def = res.getColor(R.color.gears_color_value); 
				gears_color = prefs.getInt(SettingsActivity.COLOR_GEARS, gears_color_def);
				
				hands_color_def = res.getColor(R.color.hands_color_value); 
				hands_color = prefs.getInt(SettingsActivity.COLOR_HANDS, hands_color_def);
				
				stones_color_def = res.getColor(R.color.stones_color_value); 
				stones_color = prefs.getInt(SettingsActivity.COLOR_STONES, stones_color_def);
				
				charge_color_def = res.getColor(R.color.charge_color_value); 
				charge_color = prefs.getInt(SettingsActivity.COLOR_CHARGE, charge_color_def);
				
				eccentric_color_def = res.getColor(R.color.eccentric_color_value); 
				eccentric_color = prefs.getInt(SettingsActivity.COLOR_ECCENTRIC, eccentric_color_def);
				
				canva_color_def = res.getColor(R.color.canva_color_value); 
				canva_color = prefs.getInt(SettingsActivity.COLOR_CANVA, canva_color_def);
				
				basel_color_def = res.getColor(R.color.basel_color_value); 
				basel_color = prefs.getInt(SettingsActivity.COLOR_BASEL, basel_color_def);
			
				// Seeding prev_* with the loaded values keeps the first setChange from reporting
				// changes that never happened.
				prev_stones_color=stones_color;
				prev_gears_color=gears_color;
				prev_hands_color=hands_color;
				prev_case_color=case_color;
				prev_charge_color=charge_color;
				prev_eccentric_color=eccentric_color;
				prev_basel_color=basel_color;
				prev_canva_color=canva_color;
				scale_prev=scale_value;
			} 
			clock = new AnalogNortenex(getApplicationContext());
			handler.post(drawRunner);
		}

		/**
		 * xOffset runs from 0 to 1 across the home screens. While four screens are assumed, each
		 * offset change cancels the pending timer and schedules firstTask 250 ms later, so only
		 * the offset at rest is used to guess the screen count.
		 */
		public void onOffsetsChanged(float xOffset, float yOffset,float xOffsetStep, float yOffsetStep,int xPixelOffset, int yPixelOffset) {
			xOffsetG=xOffset;

			if (numScreen==4){
				if (mTimer != null) {
	                mTimer.cancel();
	            }
	            mTimer = new Timer();
				mTimer.schedule(new firstTask(), 250);
			}
			
			// numScreen is a float, so this is 0.5 for 4 screens and 0.25 for 8, the width of two
			// screens; Xn1 is the position inside that span.
			float startX1=2/numScreen;//точка поворота
			float Xn1=xOffset%startX1;
			// The clock turns only inside two windows that leave a BorderInterval margin at the
			// start, middle and end of the span. For 4 screens these are (0.02, 0.23) and (0.27,
			// 0.48); elsewhere rot_scale is 1.
			if (((Xn1>BorderInterval)&&(Xn1<startX1/2-BorderInterval))||((Xn1>startX1/2+BorderInterval)&&(Xn1<startX1-BorderInterval))){
				// With Border 0.5 and 4 screens, the back side shows when Xn1 < 0.125 or Xn1 >
				// 0.375, and the face shows in between.
				if (((Xn1<startX1*Border/2))||(Xn1>startX1*(1-Border/2))){
					rot_side=!face_first;
				} else {
					rot_side=face_first;
				}
				// For 4 screens Xn1 = 0.125 gives sin(π/2) = 1 and rot_scale 0, the edge-on point
				// where the side switch above happens; Xn1 = 0.25 gives rot_scale 1.
				rot_scale=1-Math.abs((float)Math.sin(numScreen*Xn1*3.1415925f)); // синус угла
			} else {
				rot_scale=1.0f;
			}
		}
		
		public void onTouchEvent(MotionEvent event){
			// Drags turn the clock only while the home screen offset is exactly 0.
			if (xOffsetG==0) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					startDrag=event.getX();
					moveDragPrev=0.0f;
				}
				
				if (event.getAction() == MotionEvent.ACTION_MOVE) {
					moveDragPrev=moveDrag;
					// Dragging left gives a positive value, and a drag of half the content width
					// gives ±0.5, where rot_scale reaches 0.
					moveDrag=(startDrag-event.getX())/contentWidth;
					rot_scale=1-Math.abs((float)Math.sin(moveDrag*3.1415925f)); // синус угла
					// Toggles the side only when the drag passes ±0.5 moving outward during this
					// move event.
					if (((moveDrag<-0.5)&&(moveDragPrev>=-0.5))||((moveDrag>0.5)&&(moveDragPrev<=0.5))){
						rot_side=!rot_side;
					}
				}
				
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// On release, the snap-back animation starts after 24 ms.
					handlerSwitch.postDelayed(redrawRunner, 24);
				}
			} 
		}

		
		/**
		 * Each run moves moveDrag by 0.05 toward the nearest of -1, 0 or 1: away from zero beyond
		 * ±0.5, toward zero inside. Within one step of a target it snaps to it exactly. For
		 * example, 0.62 goes to 0.67, then 0.72, and so on up to 0.97; 0.97 + 0.05 reaches 1, so
		 * it snaps to 1.0.
		 */
		private final Runnable redrawRunner = new Runnable() {
			public void run() {
				float slice=0.05f;
				if (moveDrag<-0.5){
					moveDrag=moveDrag-slice;
				} else if (moveDrag<0.0f){
					moveDrag=moveDrag+slice;
				} else if (moveDrag>0.5){
					moveDrag=moveDrag+slice;
				} else if (moveDrag>0.0f){
					moveDrag=moveDrag-slice;
				}
				
				if (((moveDrag<=1)&&((moveDrag+slice>=1)))||((moveDrag>1))) {
					moveDrag=1.0f;
				} else if ((moveDrag>=0)&&((moveDrag-slice<=0))||((moveDrag<=0)&&((moveDrag+slice>=0)))||(moveDrag==0)){ 
					moveDrag=0;
				} else if (((moveDrag>=-1)&&((moveDrag-slice<=-1)))||((moveDrag<-1))){
					moveDrag=-1.0f;
				} 
				rot_scale=1-Math.abs((float)Math.sin(moveDrag*3.1415925f));
				// Exact float comparison works because the snaps above assign these literals;
				// otherwise the runnable posts itself again for the next step.
				if ((moveDrag==1.0f)||(moveDrag==0.0f)||(moveDrag==-1.0f)){
					handlerSwitch.removeCallbacks(redrawRunner);
				} else {
					handlerSwitch.post(redrawRunner);
				}
			}
		};

		/**
		 * Starts or stops the frame loop with visibility; draw() also checks visible before
		 * rescheduling.
		 */
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			if (visible) {
				handler.post(drawRunner);
			} else {
				handler.removeCallbacks(drawRunner);
			}
		}

		/**
		 * Stops the frame loop and the screen-count timer's thread, and unregisters the listener,
		 * so this engine no longer updates the shared settings.
		 */
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			this.visible = false;
			handler.removeCallbacks(drawRunner);
			if (mTimer != null) {
				mTimer.cancel();
			}
			prefs.unregisterOnSharedPreferenceChangeListener(this);
		}

		public void onSurfaceChanged(SurfaceHolder holder, int format,int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			
		}
		
		/**
		 * Locks the surface, draws, and posts in finally, so the canvas is released even if
		 * drawing throws. A null canvas skips drawing but the loop still continues.
		 */
		private void draw() {
			SurfaceHolder holder = getSurfaceHolder();
			Canvas canvas = null;
			try {
				canvas = holder.lockCanvas();
				if (canvas != null) {
					draw(canvas);
				}
			} finally {
				if (canvas != null) {
					holder.unlockCanvasAndPost(canvas);
				}
			}
			// Reschedule the next redraw
			handler.removeCallbacks(drawRunner);
			// The removeCallbacks above keeps at most one drawRunner pending, even if
			// onVisibilityChanged also posted one; the 31 ms delay gives about 32 frames per
			// second.
			if ((visible)&&(!dstroy)) {
				handler.postDelayed(drawRunner, 31);
			}
		}
	
		private void draw(Canvas canvas) {
			// Filling with bg_color each frame erases the last frame and applies background
			// changes without setChange.
			canvas.drawColor(bg_color);
			clock.config(new Date(), getRotation(getApplicationContext()), canvas.getWidth(), canvas.getHeight());
			clock.draw(canvas);
		}

		/**
		 * @return 0, 90, 180, or 270
		 */
		private int getRotation(Context context) {
		
		    // ROTATION_90 maps to 270 and ROTATION_270 to 90; any other value returns 0.
		    int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
		    switch (rotation) {
		    case Surface.ROTATION_0:
		            return 0;
		    case Surface.ROTATION_90:
		            return 270;
		    case Surface.ROTATION_180:
		            return 180;
		    case Surface.ROTATION_270:
		            return 90;
		    }
		    return 0;
		}
		
		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			if (SettingsActivity.FACE_FIRST.equals(key)) {
				face_first = sharedPreferences.getBoolean(SettingsActivity.FACE_FIRST, face_def);
				// A new face setting also resets the current side to it.
				rot_side=face_first;
			}
			
			if (SettingsActivity.BACK_SIDE_ROT.equals(key)) {
				backsiderot = sharedPreferences.getBoolean(SettingsActivity.BACK_SIDE_ROT, false);
			}
			
			if (SettingsActivity.SCALE_VALUE.equals(key)) {
				scale_value = sharedPreferences.getInt(SettingsActivity.SCALE_VALUE, scale_def)/(float)100;
				// loadPrimitives is raised only on a scale change.
				loadPrimitives=true;
				setChange();
			}
	
			if (SettingsActivity.HOR_POSITION.equals(key)) {
				hor_pos = sharedPreferences.getInt(SettingsActivity.HOR_POSITION, hor_def);
			}
			
			if (SettingsActivity.VER_POSITION.equals(key)) {
				ver_pos = sharedPreferences.getInt(SettingsActivity.VER_POSITION, ver_def);
			}
			if (SettingsActivity.COLOR_BG.equals(key)) {
				bg_color = sharedPreferences.getInt(SettingsActivity.COLOR_BG, bg_color_def);
			}
			if (SettingsActivity.COLOR_CASE.equals(key)) {
				case_color = sharedPreferences.getInt(SettingsActivity.COLOR_CASE, case_color_def);
				setChange();
			}
			if (SettingsActivity.COLOR_GEARS.equals(key)) {
				gears_color = sharedPreferences.getInt(SettingsActivity.COLOR_GEARS, gears_color_def);
				setChange();
			}
			if (SettingsActivity.COLOR_HANDS.equals(key)) {
				hands_color = sharedPreferences.getInt(SettingsActivity.COLOR_HANDS, hands_color_def);
				setChange();
			}
			if (SettingsActivity.COLOR_STONES.equals(key)) {
				stones_color = sharedPreferences.getInt(SettingsActivity.COLOR_STONES, stones_color_def);
				setChange();
			}
			if (SettingsActivity.COLOR_CHARGE.equals(key)) {
				charge_color = sharedPreferences.getInt(SettingsActivity.COLOR_CHARGE, charge_color_def);
				setChange();
			}
			if (SettingsActivity.COLOR_ECCENTRIC.equals(key)) {
				eccentric_color = sharedPreferences.getInt(SettingsActivity.COLOR_ECCENTRIC, eccentric_color_def);
				setChange();
			}
			if (SettingsActivity.COLOR_BASEL.equals(key)) {
				basel_color = sharedPreferences.getInt(SettingsActivity.COLOR_BASEL, basel_color_def);
				setChange();
			}
			if (SettingsActivity.COLOR_CANVA.equals(key)) {
				canva_color = sharedPreferences.getInt(SettingsActivity.COLOR_CANVA, canva_color_def);
				setChange();
			}
		}
	}
	
    /**
     * Held so each offset change can cancel the previous pending firstTask.
     */
    private Timer mTimer;
    private SharedPreferences prefs;
    
    final double BorderInterval=0.02;//зона интервала поворота
	final double Border=0.5;//граница для выбора стороны (от центра края)
	/**
	 * Starts at 4; only firstTask changes it, to 8 or back to 4.
	 */
	public static float numScreen=4;//количество экранов на рабочем столе
	/**
	 * Latest xOffset, read by firstTask and used to gate touch dragging.
	 */
	public static float xOffsetG=0.0f;
    
    // определяет число экранов по последнему смещению
    class firstTask extends TimerTask {
 	   /**
 	    * At rest, 4 screens put the offset on multiples of 0.25 and 8 screens on multiples of
 	    * 0.125. An offset away from every quarter but close to an eighth, within 0.002, means 8.
 	    * For example, 0.375 gives X4 = 0.125 and X8 = 0, so numScreen becomes 8.
 	    */
 	   public void run()
 	   { 
 		   float X4=xOffsetG%0.25f;
 		   float X8=xOffsetG%0.125f;
 		   if ((X4>0.002f)&&(X4<0.248f)&&((X8<0.002f)||(X8>0.123f))){
 			   numScreen=8;
 		   } else {
 			   numScreen=4;
 		   }
 	   }
 	 }
	
	public static long checkTime=0; 
}
