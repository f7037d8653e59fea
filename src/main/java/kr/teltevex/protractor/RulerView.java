/*
 * Draws a full-screen measuring view whose content is picked by an integer mode: a half-circle
 * protractor with tick labels and angle readouts, red guide lines from the center or vertical
 * lines at the fingers, a plumb line turned by roll, and zoom buttons with crosshairs in mode 3.
 * Outside code feeds tilt through setAngles, setAnglesFlipped or updateAngles, and sets the mode,
 * compact layout, roll-sign rule and sound player. onTouch and onKeyDown update the same touch,
 * hold and zoom fields. onDraw re-measures sizes while needsLayout is set, then paints from
 * whatever those fields currently hold. Zoom level and its active flag are static, so all
 * instances share them, and changes are handed to Preview.setZoom.
 */
package kr.teltevex.protractor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * The constructor registers the view as its own touch listener and makes it focusable, so touches
 * arrive in onTouch and volume keys in onKeyDown.
 */
public final class RulerView extends View implements View.OnTouchListener {

	/*/////////////////////////////////////////////////
	 * 
	 * Fields
	 * 
	 *//////////////////////////////////////////////////
	
	private Context context;
	private Resources rsc;
	/**
	 * In degrees: roll times 10 becomes the tenths-of-a-degree readout, and the plumb line is
	 * rotated by minus roll. The three angle setters leave both untouched while touching is true,
	 * which is how a held finger freezes the readings.
	 */
	private float pitch, roll;	// Holds tilt values

	private boolean compact = false;	// Compact display mode
	private int lineColor = Color.BLACK;
	private int tickColor = Color.LTGRAY;
	private int textColor = Color.WHITE;
	private int fillColor = Color.BLACK;
	private int viewWidth;												// Width of View
	private int viewHeight;												// Height of View
	/**
	 * Set to the status bar height at layout and used to push the zoom buttons and their touch
	 * areas below it.
	 */
	private int topOffset;
	/**
	 * Turned on by any mode 3 touch that onTouch does not consume earlier; while it is true, mode
	 * 3 draws the guide lines and the angle along the finger.
	 */
	private boolean dragging = false;									// Tracker for drag event
	/**
	 * Chosen at layout as 1.0, 1.3 or 1.7 and multiplied into most text sizes and offsets, but not
	 * into the outer tick lengths.
	 */
	private float scale = 1.0f;											// Compensation for big screens
	/**
	 * Set by setAnglesFlipped and updateAngles; while it is true the large angle is drawn rotated
	 * 180 degrees and the bottom readout shows 180 minus the angle.
	 */
	private boolean flipped = false;									// Pitch axis flipped
	/**
	 * When true, roll calibration adds roll unchanged even while flipped; otherwise a flipped
	 * reading adds minus roll.
	 */
	private boolean invertRoll = false;									// Keep roll sign when calibrating flipped
	private SoundPlayer soundPlayer;

	private Bitmap plumbBitmap;			// Bitmap for plumb drawing
	private Bitmap zeroBitmap;				// Bitmap for roll calibration drawing
	
	private Paint paint;
	private Path fillPath;				// For temporary drawing
	private Path arcPath;

	/**
	 * Set on ACTION_DOWN and cleared on ACTION_UP in modes 2 to 4; it blocks tilt updates and
	 * shows the blinking hold text.
	 */
	private boolean touching = false;									// True when user is touching screen
	private float touchX = 0;
	private float touchY = 0;
	/**
	 * Zero means no second point, and drawing checks for values above zero or nonzero. In modes 0
	 * and 5 it is the smaller corner, with touchX and touchY the larger one.
	 */
	private float secondTouchX = 0;				// Second touch x and y
	private float secondTouchY = 0;

	/**
	 * Static, so shared between instances; the volume keys toggle it in mode 3, and the zoom
	 * buttons are drawn and hit-tested only while it is set.
	 */
	static boolean zoomActive;
	/**
	 * Selects layout, drawing and touch handling. setMode does not set needsLayout, so
	 * mode-specific layout runs only on the next layout pass.
	 */
	private int mode = 0;
	/**
	 * Static zoom step, kept from 0 to 5 by setZoomLevel; at 0 and 5 the matching button is drawn
	 * disabled.
	 */
	private static int zoomLevel = 0;		// Default no zoom

	private int statusHeight = 0;
	private int bottomInset = 0;
	/**
	 * Starts as pixels per millimetre from the vertical dpi, for example 10 at 254 dpi. The first
	 * layout may replace it with the longer view side divided by SmartProtractor.deviceWidth.
	 * Nearly every on-screen length is a multiple of it.
	 */
	private float unitSize;
	private float dpi;
	/**
	 * Makes onDraw run its measuring block. The constructor and enableCompact set it, and onDraw
	 * clears it when done.
	 */
	private boolean needsLayout = true;

	/**
	 * Display density minus 0.5, with 1 as the floor, e.g. 2.5 for density 3; used for stroke
	 * widths.
	 */
	private float strokeScale;
	/**
	 * When one of two fingers lifts in mode 0 or 5, the box around both fingers and the time are
	 * saved here. A final ACTION_UP less than 40 ms later sets tapped, and the box is then
	 * restored as the two measurement points.
	 */
	private long tapStartTime;
	private float tapMinX;
	private float tapMinY;
	private float tapMaxX;
	private float tapMaxY;
	private boolean tapped;
	
	/**
	 * Outer protractor radius in pixels, set only by the default branch of the layout switch.
	 */
	private float radius;
	private RectF arcRect;
	/**
	 * Only set in mode 4 layout, where they size the two paths.
	 */
	private float hingeX, hingeY, arcRadius;

	/**
	 * Pivot for the protractor, guide lines, plumb line and text rotations. The guide-line and
	 * plumb-bitmap math assumes centerX is half the view width.
	 */
	private float centerX, centerY;

	/**
	 * Each may be null if decoding fails; onDraw checks them before drawing the buttons.
	 */
	private Bitmap zoomInBitmap;
	private Bitmap zoomOutBitmap;
	private Bitmap zoomInDisabledBitmap;
	private Bitmap zoomOutDisabledBitmap;
	
	/*/////////////////////////////////////////////////
	 * 
	 * Methods setting up RulerView mode
	 * 
	 *//////////////////////////////////////////////////

	// Constructor
	public RulerView(Context appContext, AttributeSet attrs) {
		// The view has no real size yet, so only dpi-based values are taken here; onDraw does the
		// layout once width and height are known.
		super(appContext, attrs);

		// Dividing by 25.4 millimetres per inch gives pixels per millimetre along the vertical
		// axis.
		unitSize = this.getContext().getResources().getDisplayMetrics().ydpi / 25.4f;
		dpi = this.getContext().getResources().getDisplayMetrics().densityDpi;
		tapStartTime = 0;
		tapMinX = 0;
		tapMinY = 0;
		tapMaxX = 0;
		tapMaxY = 0;
		tapped = false;

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		this.context = appContext;
		this.rsc = this.getResources();

		// Drawing Paths
		fillPath = new Path();
		arcPath = new Path();
		arcRect = new RectF();

		// Load the picture resources before using them !
		plumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.plumb);
		zeroBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.circle_zero);
		BitmapFactory.decodeResource(getResources(), R.drawable.circle_bw);
		zoomInBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.zoom_in);
		zoomOutBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.zoom_out);
		zoomInDisabledBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.zoom_in_no);
		zoomOutDisabledBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.zoom_out_no);
		
		// Every path through onTouch returns true, so the view consumes all of its touches itself.
		setOnTouchListener(this);
		setFocusable(true);	// Make sure we can get the focus so we get keystrokes
		setFocusableInTouchMode(true);
		requestFocus();

	}

	// Switch to compact layout
	protected final void enableCompact() {
		// Setting needsLayout makes the next draw recompute bottomInset with the compact rule;
		// postInvalidate queues that draw and may be called from any thread.
		compact = true;
		needsLayout = true;
		postInvalidate();
	}
	
	// Method to change roll calibration direction
	protected final void setInvertRoll(boolean invertRoll) {
		this.invertRoll = invertRoll;
	}

	// Method to change mode
	protected final void setMode(int mode) {
		this.mode = mode;
	}

	// Method to change tilt angles
	protected final void setAngles(float z, float x) {
		// Nothing changes while a touch holds the reading. In magnetic mode x becomes pitch and
		// minus z becomes roll; otherwise z is pitch and x is roll. flipped is left as it was.
		if (!touching) {
			if (SmartProtractor.magnetic) {
				pitch = x;
				roll = -z;
			} else {
				pitch = z;
				roll = x;
			}
		}
	}
	
	// Tilt angles with correction for upside down readings
	protected final void setAnglesFlipped(float z, float x) {
		// Uses the same mapping as setAngles, then decides from the resulting pitch whether the
		// reading is upside down.
		if (!touching) {
			boolean magnetic = SmartProtractor.magnetic;
			if (magnetic) {
				pitch = x;
				roll = -z;
			} else {
				pitch = z;
				roll = x;
			}
			// Correction for flipped readings
			if ((magnetic && pitch < 0) || (!magnetic && pitch < -10)) {
                // The threshold is any negative pitch for magnetic readings and below -10
                // otherwise. Example: pitch -20 with roll 15 gives roll -15 and sets flipped,
                // which turns over the large text and swaps the bottom readouts.
                roll = -roll;
				flipped = true;
			} else flipped = false;
		}
	}

	// Tilt angles with roll kept within -90..90
    protected final void updateAngles(float z, float y) {
        // Pitch is z as given. In magnetic mode roll is y minus 90, so y 90 reads as zero roll.
        if (!touching) {
        	boolean magnetic = SmartProtractor.magnetic;
            pitch = z;
            roll = magnetic? y - 90 : y;
            // Show zero roll for near level
            if (pitch < 10) roll = 0;
            // Correction for portrait/landscape readings 
            if (roll < -90 || roll > 90) {
            	// Roll is brought back into -90..90 by a half turn, e.g. 120 becomes -60 and -135
            	// becomes 45. Because roll was zeroed for pitch below 10, a near-level reading
            	// never sets flipped.
            	roll += roll < -90? 180 : -180;
                flipped = true;
            } else flipped = false;
        }
	}

	
	// Method to pass sound player
	protected final void setSoundPlayer(SoundPlayer sp) {
		// May stay null; every playSound call checks for null first.
		soundPlayer = sp;
	}

	/*/////////////////////////////////////////////////
	 * 
	 * Drawing methods
	 * 
	 *//////////////////////////////////////////////////

	@Override
	// Draw canvas
	public final void onDraw(Canvas canvas) {
		
		// Measure view and adjust if needed
		if (needsLayout) {
			// Layout runs only while needsLayout is set, so later changes to SmartProtractor
			// values such as deviceWidth or backColor show up only after something sets it again.
			viewWidth = getWidth();
			viewHeight = getHeight();
	        strokeScale = Math.max(1.0f,  context.getResources().getDisplayMetrics().density - 0.5f);
	        statusHeight = Util.getStatusBarHeight(context);

	        // A stored deviceWidth above 1 takes priority over the dpi estimate: unitSize becomes
	        // the longer view side divided by it, e.g. 16 px per unit when it is 120 on a 1920 px
	        // side.
	        if (SmartProtractor.deviceWidth > 1) {
				unitSize = Math.max(viewWidth, viewHeight)/SmartProtractor.deviceWidth;
	        } else {
				// Otherwise the width is derived from the dpi estimate, on the same longer side, and
				// stored for later layouts. Example: 1920 px / 16 gives 120.
				SmartProtractor.deviceWidth = Math.max(viewWidth, viewHeight)/unitSize;
	        }
			topOffset = statusHeight;
			
	        // Big screen compensation for tablets
	        if (SmartProtractor.deviceWidth > 170) {
	            // The first matching branch wins. Without a match, scale keeps its previous value,
	            // which is 1.0 on the first layout.
	            scale = 1.7f;
	        } else if (SmartProtractor.magnetic && (SmartProtractor.deviceWidth > 150
        		|| (SmartProtractor.deviceWidth <= 0 && viewWidth >= 1280 && dpi <= 160))) {
	            scale = 1.7f;
	        } else if (Build.MODEL.equals("Nexus 7") 
	        	|| (SmartProtractor.deviceWidth > 150 && viewWidth == 1024 && viewHeight == 600 && mode != 5)) {
	            scale = 1.3f;	// big screen like Nexus 7 or 1024x600
	        }

	        // Bottom margin for the readouts. Compact mode uses two scaled units, e.g. 32 px with
	        // unitSize 16 and scale 1. Otherwise it is the bottom bar height plus 1.3 scaled
	        // units, truncated to an int, e.g. 20 more pixels.
	        bottomInset = compact? (int) (2*unitSize*scale)
	        	: Util.getBottomBarHeight(context) + (int) (1.3f*unitSize*scale);	// Size of menu bar

			// Mode initialisations
			switch (mode) {
				// Modes 1 to 3 and any number not listed take the default branch, which places the
				// protractor. Mode 4 only builds two paths, and modes 0 and 5 set no center or
				// radius.
				case 0:
					break;
				case 4:
					float hingeWidth = 0;
					// The hinge is one 25th of the width with integer division, e.g. 43 for a
					// width of 1080, and the center sits one hinge above the vertical middle.
					hingeX = viewWidth/25;							// Hinge size fixed
					hingeY = hingeX/2;
					centerX = viewWidth/2;							// Center X at screen center
					centerY = viewHeight/2 - hingeX;				// Center Y at screen center
					arcRadius = (viewHeight - hingeWidth*scale - 3*hingeX/2*scale)/2;	// Circle radius
					arcRect.set(centerX - arcRadius, hingeY - 1, centerX - arcRadius + hingeWidth + 1, hingeY + hingeWidth + 1);
					arcPath.addArc(arcRect, (float)90.0, (float)180.0);
					arcPath.lineTo(centerX + arcRadius - hingeWidth, hingeY - 1);
					arcRect.set(centerX + arcRadius - hingeWidth, hingeY - 1, centerX + arcRadius, hingeY + hingeWidth + 1);
					arcPath.addArc(arcRect, (float)270.0, (float)180.0);
					arcPath.lineTo(centerX - arcRadius + hingeWidth, hingeY + hingeWidth + 1);
					// Shadow path covering hinge
					fillPath.reset();
					arcRect.set(hingeX - 1, centerY - arcRadius, hingeX + hingeWidth + 1, centerY - arcRadius + hingeWidth);
					fillPath.addArc(arcRect, (float)180.0, (float)180.0);
					fillPath.lineTo(hingeX + hingeWidth + 1, centerY + arcRadius - hingeWidth);
					arcRect.set(hingeX - 1, centerY + arcRadius - hingeWidth, hingeX + hingeWidth + 1, centerY + arcRadius);
					fillPath.addArc(arcRect, (float)0.0, (float)180.0);
					fillPath.lineTo(hingeX - 1, centerY - arcRadius + hingeWidth);
					break;
				case 5:
					int rulerRight  = viewWidth/16;
					int magnifyLeft = viewWidth/11;
					if (!compact) {
						int numIcons = 3;
						if (!SmartProtractor.magnetic && SmartProtractor.effectRuler) numIcons--;
						if (!SmartProtractor.magnetic && SmartProtractor.effectRuler) numIcons--;
						if (!SmartProtractor.magnetic && SmartProtractor.effectRuler) numIcons--;
					}
					break;
				default:
					// The protractor center is at mid-width, a quarter of the status bar height
					// from the top (integer division, so 80 gives 20). touchX 0 with touchY at
					// centerY gives slope 0, so the first guide line runs horizontally to the left
					// edge until a touch arrives.
					centerX = viewWidth/2f;
					centerY = statusHeight/4;
					touchX = 0;
					touchY = centerY;
					// Half the width is used unless it would run past the space above bottomInset;
					// then that space less one unit is used. Example: 1080x1920 with inset 200 and
					// center y 20 gives 540; 1920x1080 gives 1080-200-20-16 = 844.
					radius = viewWidth/2f > viewHeight - bottomInset - centerY? viewHeight - bottomInset - centerY - unitSize : viewWidth/2f;
			}
			
			// Each branch assigns only the colours it changes, so the other colour keeps its
			// earlier value; the gray case leaves lineColor alone.
			switch (SmartProtractor.backColor) {
				case Color.BLACK:
					lineColor = Color.WHITE;
					tickColor = Color.DKGRAY;
					break;
				case 0xFF6B6B6B:
					tickColor = 0xFF9E9E9E;
					break;
				default:
					lineColor = SmartProtractor.fontColor;
			}
			paint.setStyle(Paint.Style.FILL);
			needsLayout = false;
		}

		// Check if phone is upright
		float pitchDiff = Math.abs(-pitch-90);
        boolean isVertical = pitchDiff >= 15f && pitchDiff <= 50f;

		// Clear the background unless plumb mode
        switch (mode) {
			// Mode 3 does not clear the canvas with the background colour.
			case 3:
				paint.setColor(fillColor);
				break;
			default:
				canvas.drawColor(SmartProtractor.backColor);
				paint.setColor(lineColor);
		}

		// Draw the circular protractor
        if (mode != 0 && mode != 4 && mode != 5) {
        	// Modes 1 to 3 and any number above 5 get the protractor.
        	drawProtractor(canvas);
        }

        // Mode 4 draws no guide, finger or plumb lines.
        if (mode != 4) {
			// Draw the guidelines
			paint.setColor(Color.RED);
			paint.setStrokeWidth(Math.max(1f, strokeScale - 0.5f));

			if (mode == 1 || (mode == 3 && dragging)) {
				// Steepest slope that still ends on a side edge
				float slopeLimit = (viewHeight - centerY)*2/viewWidth;
				// Screen y grows downward, so the slope is positive for a touch below-left or
				// above-right of the center. slopeLimit is the slope from the center to a bottom
				// corner, and comparing against it decides whether the extended line meets a side
				// edge or the bottom.
				float slope = (touchY - centerY)/(centerX - touchX);

				// Choose start point for first line based on angle range
				float startX = viewWidth;
				float startY = viewHeight;
				// A shallow positive slope meets the left edge x = 0, and its y uses centerX =
				// viewWidth/2. Example: width 1000, center (500, 20), touch (250, 270) give slope
				// 1 and startY = (270000 - 10000)/500 = 520.
				if (slope >= 0 && slope <= slopeLimit) {
					startX = 0;
					startY = (touchY*viewWidth - 2*touchX*centerY)*1/(viewWidth - 2*touchX);
				} else if (slope < 0 && slope >= -slopeLimit) {
					// A shallow negative slope keeps startX at the right edge, and startY is the
					// line's height there.
					startY = ((touchX - viewWidth)*(2*centerY) + touchY*viewWidth)*1/(2*touchX - viewWidth);
				} else if (slope > slopeLimit || slope < -slopeLimit) {
					// A steep slope, including an infinite one when touchX equals centerX, keeps
					// startY at the bottom edge, and startX is where the line crosses it.
					startX = (2*touchX*(viewHeight - centerY) + (viewWidth*touchY - viewWidth*viewHeight))*1/(2*(touchY - centerY));
				} else {
					// Reached only when slope is NaN, that is, when the touch sits exactly on the
					// center.
					startX = 0;
					startY = 0;
				}

				// The second segment ends on the same line at the mirrored x, so the pair crosses
				// the whole view through the center; in the example above it ends at (1000, -480).
				canvas.drawLine(centerX, centerY, startX, startY, paint);
				canvas.drawLine(centerX, centerY, viewWidth - startX, (viewWidth - 2*startX)*(centerY - startY)/(centerX - startX) + startY, paint);

				// A second finger gets its own edge point through the same three slope tests.
				// Without one, mode 1 draws a horizontal reference line from the left edge to the
				// center.
				if (secondTouchX > 0 && secondTouchY > 0) {
					float startX2 = startX;
					float startY2 = startY;
					// Two different start points for each plane
					if ((secondTouchY - centerY)/(centerX - secondTouchX) >= 0 && (secondTouchY - centerY)/(centerX - secondTouchX) <= slopeLimit) {
						startX2 = 0;
						startY2 = (secondTouchY*viewWidth - 2*secondTouchX*centerY)*1/(viewWidth - 2*secondTouchX);
					} else if ((secondTouchY - centerY)/(centerX - secondTouchX) < 0 && (secondTouchY - centerY)/(centerX - secondTouchX) >= -slopeLimit) {
						startX2 = viewWidth;
						startY2 = ((secondTouchX - viewWidth)*(2*centerY) + secondTouchY*viewWidth)*1/(2*secondTouchX - viewWidth);
					} else if ((secondTouchY - centerY)/(centerX - secondTouchX) > slopeLimit || (secondTouchY - centerY)/(centerX - secondTouchX) < -slopeLimit) {
						startY2 = viewHeight;
						startX2 = (2*secondTouchX*(viewHeight - centerY) + (secondTouchY*viewWidth - viewHeight*viewWidth))*1/(2*(secondTouchY - centerY));
					}

					canvas.drawLine(centerX, centerY, startX2, startY2, paint);		// Second side of triangle
				} else if (mode == 1) canvas.drawLine(0, centerY, centerX, centerY, paint);
			}

			if (mode == 0 || mode == 5) {
				// Show red lines from fingers
				canvas.drawLine(touchX, 0, touchX, viewHeight, paint);
				if (secondTouchX != 0) {
					canvas.drawLine(secondTouchX, 0, secondTouchX, viewHeight, paint);
					paint.setColor(rsc.getColor(R.color.redlight_color));
					paint.setStyle(Paint.Style.FILL);
					if (mode == 0) {
						// Double arrow with its left tip at secondTouchX and its right tip at
						// touchX, 2.5 units down. Heads are 1.5 units long and 3 units tall, and
						// the shaft is 1.4 units thick. In these modes onTouch keeps secondTouchX
						// as the smaller x.
						fillPath.reset();
						// Double arrow between both lines
						fillPath.moveTo(secondTouchX, 2.5f*unitSize); 
						fillPath.lineTo(secondTouchX + 1.5f*unitSize, 1f*unitSize);
						fillPath.lineTo(secondTouchX + 1.5f*unitSize, 1.8f*unitSize);
						fillPath.lineTo(touchX - 1.5f*unitSize, 1.8f*unitSize);
						fillPath.lineTo(touchX - 1.5f*unitSize, 1f*unitSize);
						fillPath.lineTo(touchX, 2.5f*unitSize);
						fillPath.lineTo(touchX - 1.5f*unitSize, 4f*unitSize);
						fillPath.lineTo(touchX - 1.5f*unitSize, 3.2f*unitSize);
						fillPath.lineTo(secondTouchX + 1.5f*unitSize, 3.2f*unitSize);
						fillPath.lineTo(secondTouchX + 1.5f*unitSize, 4f*unitSize);
						fillPath.lineTo(secondTouchX, 2.5f*unitSize);
					}
					canvas.drawPath(fillPath, paint);
				}
			}
			
			// Plumb line for pitch/roll measurement mode and plumb
			if (mode == 2 || mode == 3) {
				// Rotating by minus roll about the center turns the plumb against the roll angle;
				// save and restore keep the rotation off later drawing.
				canvas.save();
				canvas.rotate(-roll, centerX, centerY);
				paint.setStrokeWidth(strokeScale + 0.5f);
				paint.setColor(Color.DKGRAY);
				// decodeResource returns null when decoding fails, and the catch stops a missing
				// plumb bitmap from ending the frame.
				try {
		            // The same line is drawn twice, thick dark gray and then thin light gray, to
		            // outline it. It ends at the top of the plumb bitmap, at radius minus the
		            // bitmap height plus one scaled unit from the top of the view.
		            canvas.drawLine(centerX, centerY, centerX, radius - plumbBitmap.getHeight() + unitSize*scale, paint);
					paint.setStrokeWidth(Math.max(1f, strokeScale - 0.5f));
					paint.setColor(Color.LTGRAY);
					canvas.drawLine(centerX, centerY, centerX, radius - plumbBitmap.getHeight() + unitSize*scale, paint);
					// The bitmap is centred on the view width, which matches centerX only because
					// centerX is half the width.
					canvas.drawBitmap(plumbBitmap, (viewWidth - plumbBitmap.getWidth())/2f, radius - plumbBitmap.getHeight() + unitSize*scale, paint);
				} catch (NullPointerException ignore) {ignore.printStackTrace();}
				canvas.restore();
			}
			// Stroke width 0 draws hairlines for the shapes that follow.
			paint.setStrokeWidth(0);
        }

		// Display 'Holding' during touch events
		if (touching && (System.currentTimeMillis()/500) % 2 == 0) {
			// The text is shown in even half-second slots of the clock, so it blinks while redraws
			// keep coming during a hold.
			paint.setTextSize(4.5f*unitSize*scale);
			paint.setColor(Color.RED);
			canvas.drawText(context.getString(R.string.holding),
					(viewWidth - paint.measureText(context.getString(R.string.holding)))/2, viewHeight/2.1f, paint);
		}
        
		// Zoom buttons
		if (mode == 3 && zoomActive) {
			// Zoom-out sits just left of the middle and zoom-in starts at the middle. Both are
			// centred a twelfth of the height below topOffset, and onTouch tests nearly the same
			// rectangles.
			if (zoomOutDisabledBitmap != null && zoomOutBitmap != null) {
				if (zoomLevel == 0) {
					canvas.drawBitmap(zoomOutDisabledBitmap, viewWidth/2 - zoomOutBitmap.getWidth() + 1, viewHeight/12 - zoomOutDisabledBitmap.getHeight()/2 + topOffset, null);
				} else {
					canvas.drawBitmap(zoomOutBitmap, viewWidth/2 - zoomOutBitmap.getWidth() + 1, viewHeight/12 - zoomOutBitmap.getHeight()/2 + topOffset, null);
				}
			}
			if (zoomInDisabledBitmap != null && zoomInBitmap != null) {
				if (zoomLevel == 5) {	// Maximum zoom level
					canvas.drawBitmap(zoomInDisabledBitmap, viewWidth/2, viewHeight/12 - zoomInDisabledBitmap.getHeight()/2 + topOffset, null);
				} else {
					canvas.drawBitmap(zoomInBitmap, viewWidth/2, viewHeight/12 - zoomInBitmap.getHeight()/2 + topOffset, null);
				}
			}
		}

	} // END OF onDraw
	

	/*/////////////////////////////////////////////////
	 * 
	 * Low-level drawing routines
	 * 
	 *///////////////////////////////////////////////

	private void drawProtractor(Canvas canvas) {
		// Face fills are skipped in mode 3. The ring is a quarter of the width less 5 scaled units
		// wide, e.g. 190 px for a 1080 px width with unitSize 16 and scale 1. The center disc
		// scales with radius/centerX and is 160 px when they are equal.
		if (mode != 3) {
			// Draw the protractor face
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(tickColor);
			canvas.drawCircle(centerX, centerY, radius, paint);
			paint.setColor(SmartProtractor.backColor);
			canvas.drawCircle(centerX, centerY, radius - (viewWidth/4f - 5f*unitSize*scale), paint);
			paint.setColor(tickColor);
			canvas.drawCircle(centerX, centerY, 10f*unitSize*scale*radius/centerX, paint);
            paint.setColor(lineColor);
            canvas.drawCircle(centerX, centerY, unitSize*0.3f, paint);
		}

		// Draw the circular ruler outlines
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1.5f);
		canvas.drawCircle(centerX, centerY, radius, paint);	// Outer circle
		canvas.drawCircle(centerX, centerY, radius - (viewWidth/4f - 5f*unitSize*scale), paint);	// Inner circle
		
		paint.setStrokeWidth(0);
		canvas.drawCircle(centerX, centerY, 10f*unitSize*scale*radius/centerX, paint);	// Center circle
		canvas.drawCircle(centerX, centerY, 0.6f*unitSize, paint);	// Center point
		paint.setStyle(Paint.Style.FILL);
		canvas.save();

		// One tick per degree, rotating the canvas each step
		for (int i = 0; i <= 180; i++) {
			// Each tick is drawn at the left end of the horizontal diameter, then the canvas turns
			// 1 degree counter-clockwise on screen. Tick i therefore lands i degrees from the
			// left, sweeping through the bottom to the right over 181 steps, and the restore after
			// the loop undoes all of them.
			float startX;

			// On top of the base 3 units, every tenth tick adds 3 units and gets labels, every
			// fifth adds 1.5 units, and the rest add nothing.
			if (i % 10 == 0) {
				int direction;
				int innerNumber;
				// Mode 1 labels the outer ring 0 to 180 from left to right and the inner ring the
				// other way. Other modes label the outer ring 90 at both ends and 0 at the bottom,
				// with the inner ring showing its 90 complement. Example i = 30: mode 1 gives 30
				// and 150, other modes 60 and 30.
				if (mode == 1) {
					direction = 180-i;
					innerNumber = i;
				} else {
					innerNumber = Math.abs(90-i);
					direction = 90-innerNumber;
				}
				startX = 3f*unitSize;
				// Large number - Outside of inner circle
				paint.setTextSize(2.8f*unitSize*scale);
				float outerNumber = paint.measureText("M");
				canvas.save();
				// The extra 90-degree turn about a point near the left edge orients each label
				// relative to its tick, and save and restore confine it to that label.
				canvas.rotate(90, 6.5f*unitSize + outerNumber, centerY);
				// On views wider than 480 px in mode 1, the bottom 90 is drawn at a height-based
				// size and moved a quarter of the ring width inward.
				if (i == 90 && viewWidth > 480 && mode == 1) {
					// Larger 90 label for big screens
					paint.setTextSize(viewHeight/14f);
					canvas.drawText((innerNumber + ""), 6.5f*unitSize + outerNumber - paint.measureText(innerNumber + "")/2, 
							outerNumber - 0.3f*unitSize*scale + centerY - (centerX - radius) - (viewWidth/4f - 5f*unitSize*scale)/4, paint);
				} else {
					canvas.drawText(innerNumber + "", 6.5f*unitSize + outerNumber - paint.measureText(innerNumber + "")/2,
						outerNumber - 0.3f*unitSize*scale + centerY - (centerX - radius), paint);
				}
				canvas.restore();
				// Small number - Inside of inner circle if there is room
				if (viewWidth > 480 && viewWidth/4f - outerNumber*2 > (scale/2 + 0.5f)*(12f*unitSize)) {
					// Inner labels and inner ticks need a width over 480 px. The ring, less two
					// outer label widths, must also exceed 12 units times (scale/2 + 0.5): 12
					// units at scale 1, 16.2 at 1.7.
					paint.setTextSize(2f*unitSize*scale);
					float innerWidth = paint.measureText("M");
					canvas.save();
					canvas.rotate(90, viewWidth/4f - 3.5f*unitSize*scale - innerWidth, centerY);
					if (direction != 90 || mode != 1) {
						// Omit 90 drawing
						canvas.drawText(direction + "", viewWidth/4f - 3.5f*unitSize*scale - innerWidth - paint.measureText(direction + "")/2,
								innerWidth*1.8f + centerY - (centerX - radius), paint);
					}
					canvas.restore();
					canvas.drawLine(viewWidth/4f - 5f*unitSize*scale + (centerX - radius) - 1.5f*unitSize*scale, centerY,
							viewWidth/4f - 5f*unitSize*scale + (centerX - radius), centerY, paint);
				}

			} else if (i % 5 != 0) {
				startX = 0;
			} else {
				// Multiples of five also get a one-scaled-unit tick at the inner circle on views
				// wider than 480 px.
				startX = 1.5f*unitSize;
				// Inner tick only on big screens
				if (viewWidth > 480) {
					canvas.drawLine(viewWidth/4f - 5f*unitSize*scale + (centerX - radius) - unitSize*scale, centerY,
						viewWidth/4f - 5f*unitSize*scale + (centerX - radius), centerY, paint);
				}
			}

			canvas.drawLine(centerX - radius, centerY, 3f*unitSize + (centerX - radius) + startX, centerY, paint);
			canvas.rotate(-1, centerX, centerY);
		}
		canvas.restore();

		// Angles in tenths of a degree
		int angle;
		// Both are tenths of a degree in ints, so fractions are truncated, e.g. roll 12.37 gives
		// 123.
		int complement;
        if (mode == 1) {
            // Mode 1 takes the guide line's angle from the left horizontal: atan gives -900..900,
            // and negatives are shifted by 1800 into 0..1800. The complement here is the
            // supplement, e.g. slope 1 gives 450 and 1350, and slope -1 gives 1350 and 450.
            angle = (int)(Math.toDegrees(Math.atan((touchY-centerY)/(centerX-touchX)))*10);
            if (angle < 0)  {
            	angle += 1800;
            }
            complement = 1800 - angle;
        } else if (SmartProtractor.tiltUnit == 4) {
        	// Unit 4 keeps roll's sign and measures the complement toward the same-signed 90, e.g.
        	// roll -30 gives -300 and -600. Other units use the magnitude, giving 300 and 600.
        	angle = (int) (roll*10);
        	complement = (angle >= 0? 900 : -900) - angle;
        } else {
        	angle = (int) Math.abs(roll*10);
        	complement = 900 - angle;
        }

        if (mode == 3) {
            paint.setColor(textColor);
        }

		int arcAngle;
        if (mode == 3 && dragging) {
			// The first finger's signed angle from the downward vertical through the center is
			// positive when the finger is left of it, e.g. touch (250, 270) with center (500, 20)
			// gives 450. The text is rotated by this angle so it lies along the finger's line, and
			// only then is the sign dropped.
			int grabAngle = (int)(Math.toDegrees(Math.atan((centerX-touchX)/(touchY-centerY)))*10);

			canvas.save();
			paint.setTextSize(SmartProtractor.mainTextSize*unitSize*2/3*scale);
			canvas.rotate(grabAngle/10.0f, viewWidth/2, centerY);	// Orientation of text along the touch line
			if (grabAngle < 0) grabAngle *= -1;
			canvas.drawText(Util.numberFormat.format(grabAngle/10.0f) + "\u02da",
					(viewWidth - paint.measureText(grabAngle/10.0f + "\u02da"))/2,
					radius - unitSize + centerY, paint);
			canvas.restore();
			arcAngle = grabAngle;

			// A second finger is labelled the same way, and the included angle between the fingers
			// replaces angle.
			if (secondTouchX > 0 && secondTouchY > 0) {
				int currentAngle = (int)(Math.toDegrees(Math.atan((centerX-secondTouchX)/(secondTouchY-centerY)))*10);

				canvas.save();
				paint.setTextSize(SmartProtractor.mainTextSize*unitSize*2/3*scale);
				canvas.rotate(currentAngle/10.0f, viewWidth/2, centerY);
				if (currentAngle < 0) currentAngle *= -1;
				canvas.drawText(Util.numberFormat.format(currentAngle/10.0f) + "\u02da",
						(viewWidth - paint.measureText(currentAngle/10.0f + "\u02da"))/2,
						radius - unitSize + centerY, paint);
				canvas.restore();

				// Angle between both touches
				if ((touchX - viewWidth/2) * (secondTouchX - viewWidth/2) > 0) {
					// Fingers on the same side of the vertical subtract and fingers on opposite
					// sides add: 30 and 20 degrees give 100 tenths on the same side and 500 on
					// opposite sides.
					angle = Math.abs(grabAngle - currentAngle);	// Difference when on same side
				} else angle = currentAngle + grabAngle;	// Addition for opposite sides

				// Draw the angle arc
				float ovalRadius = 10f*unitSize*scale*radius/centerX-1;
				// drawArc counts degrees clockwise from the positive x axis, so 90 points straight
				// down. The start is offset from 90 by the first finger's angle, added when that
				// finger is left of the vertical and subtracted otherwise. Both values are in
				// whole degrees because the int divisions drop the tenths.
				RectF oval = new RectF();
				paint.setColor(rsc.getColor(R.color.redlight_color));
				oval.set(centerX-ovalRadius, centerY-ovalRadius, centerX+ovalRadius, centerY+ovalRadius);
				if ((int)(Math.toDegrees(Math.atan((centerX-touchX)/(touchY-centerY)))*10) >= 0) {
					canvas.drawArc(oval, grabAngle/10 + 90, angle/10, true, paint);
				} else {
					canvas.drawArc(oval, 90 - grabAngle/10, angle/10, true, paint);
				}
				paint.setColor(textColor);
				arcAngle = angle;
			}
        } else if (mode == 1) {
			// Mode 1 repeats the same steps without rotated labels, making both angles positive at
			// once. The large readout keeps the supplement-based angle unless two fingers are
			// down.
			int grabAngle = (int)(Math.toDegrees(Math.atan((centerX-touchX)/(touchY-centerY)))*10);
			if (grabAngle < 0) grabAngle *= -1;			// Absolute value for drawing
			arcAngle = grabAngle;
			if (secondTouchX > 0 && secondTouchY > 0) {
				int currentAngle = (int)(Math.toDegrees(Math.atan((centerX-secondTouchX)/(secondTouchY-centerY)))*10);
				if (currentAngle < 0) currentAngle *= -1;	// Absolute value for drawing
				// Angle between both touches
				if ((touchX - viewWidth/2) * (secondTouchX - viewWidth/2) > 0) {
					angle = Math.abs(grabAngle - currentAngle);	// Difference when on same side
				} else angle = currentAngle + grabAngle;	// Addition for opposite sides

				// Draw the angle arc
				float ovalRadius = 10f*unitSize*scale*radius/centerX-1;
				RectF oval = new RectF();
				paint.setColor(rsc.getColor(R.color.redlight_color));
				oval.set(centerX-ovalRadius, centerY-ovalRadius, centerX+ovalRadius, centerY+ovalRadius);
				if ((int)(Math.toDegrees(Math.atan((centerX-touchX)/(touchY-centerY)))*10) >= 0) {
					canvas.drawArc(oval, 90 + grabAngle/10, angle/10, true, paint);
				} else {
					canvas.drawArc(oval, 90 - grabAngle/10, angle/10, true, paint);
				}
				paint.setColor(lineColor);
				arcAngle = angle;
			}
		} else {
			// arcAngle is read below only for mode 3 while dragging.
			arcAngle = 0;
		}

		// Upside down angle
		if (flipped) {
			canvas.save();
            // The pivot is near the baseline of the large angle text, so the half turn flips that
            // text in place.
            canvas.rotate(180, viewWidth/2, 0.195f*viewWidth + centerY - (centerX-radius));
		}
        if (mode == 3) paint.setColor(Color.WHITE);	// Default white
		// Draw the angle value
		drawAngleText(canvas, angle);
		// Mode 3 draws the text a second time as a black stroke over the white fill, which
		// outlines it.
		if (mode == 3) {
			// Black outline
			paint.setStrokeWidth(strokeScale - 0.5f);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.BLACK);
			drawAngleText(canvas, angle);
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(0);
			paint.setColor(textColor);
		}
		if (flipped) canvas.restore();

		// While a finger drags in mode 3, the bottom readouts show the finger angle with its
		// complement to 90. With two fingers down they show the included angle with its complement
		// to 180.
		if (mode == 3 && dragging && touching) {
			complement = (secondTouchX > 0 && secondTouchY > 0? 1800 : 900) - arcAngle;
			angle = arcAngle;
		}
		if (mode == 1 && secondTouchX > 0 && secondTouchY > 0) {
			// Draw the degree angle bottom right
			canvas.drawText(Util.numberFormat.format(angle/10.0f) + "\u02da", viewWidth - 2*unitSize - paint.measureText(angle/10.0f + "\u02da"),
				viewHeight - bottomInset, paint);
		}
		if (flipped) {
			// Flipped readings swap: the old angle becomes the complement and 180 minus it becomes
			// the angle, e.g. 300 turns into 1500 with complement 300.
			complement = angle;
			angle = 1800 - angle;
		}
		
		paint.setTextSize(3f*unitSize*scale);
		// Two bottom-left lines: the angle sits 4 scaled units above bottomInset and the
		// complement 1 scaled unit above it, both ending near 9 scaled units from the left.
		canvas.drawText(Util.numberFormat.format(angle/10.0f) + context.getString(R.string.angle_unit),
			9f*unitSize*scale - paint.measureText((angle/10.0f)+""), viewHeight - bottomInset - 4f*unitSize*scale, paint);
		canvas.drawText(Util.numberFormat.format(complement/10.0f) + context.getString(R.string.angle_unit),
			9f*unitSize*scale - paint.measureText((complement/10.0f)+""), viewHeight - bottomInset - unitSize*scale, paint);
		
		// Draw the pitch displacement angle (both from 90 and 0 viewpoints)
		paint.setTextSize(3f*unitSize*scale);

		// Mode 2 adds the distance to the nearer vertical, 90 minus pitch for pitch 0 or more and
		// -90 minus pitch below that, e.g. 30 gives 60 and -30 gives -60. Mode 3 always uses 90
		// minus pitch.
		if (mode == 2) {

			// Show angle only for compact layout or when the circle leaves room
			if (compact || centerX < viewHeight - bottomInset) {
				// The line is shown in compact mode or when half the width is less than the height
				// above the inset.
				canvas.drawText(context.getString(R.string.protractor_pitch) + " = " + Util.numberFormat.format(pitch) + "\u02da (" + 
					Util.numberFormat.format(pitch >= 0 ? 90f - pitch : -90f - pitch) + "\u02da)",
					viewWidth/2 - paint.measureText(context.getString(R.string.protractor_pitch) + "   "), viewHeight - bottomInset, paint);
			}
			paint.setColor(Color.GRAY);
			paint.setTextSize(1.6f*unitSize*scale);
			// The roll-zero bitmap sits 3 scaled units in from the right and 2 above the inset.
			// Its label is centred under it, or right-aligned to the view edge when wider than the
			// bitmap plus 3 scaled units. onTouch treats this area as the calibration button.
			if (SmartProtractor.calibrateText) {
				canvas.drawBitmap(zeroBitmap,
					viewWidth - 3*unitSize*scale - zeroBitmap.getWidth(),
					viewHeight - bottomInset - 2*unitSize*scale - zeroBitmap.getHeight(), paint);
				canvas.drawText(context.getString(R.string.roll_zero),
								paint.measureText(context.getString(R.string.roll_zero)) >
							unitSize*3*scale + zeroBitmap.getWidth()? 
					viewWidth - paint.measureText(context.getString(R.string.roll_zero))
					: viewWidth - 3*unitSize*scale
					- (paint.measureText(context.getString(R.string.roll_zero)) + zeroBitmap.getWidth())/2,
					viewHeight - bottomInset - unitSize*scale, paint);
			}
		} else if (mode == 3) {
			if (compact || centerX < viewHeight - bottomInset) {
				canvas.drawText(context.getString(R.string.protractor_pitch) + " = " + Util.numberFormat.format(pitch) + "\u02da (" + 
					Util.numberFormat.format(90f - pitch) + "\u02da)",
					viewWidth/2 - paint.measureText(context.getString(R.string.protractor_pitch) + "   "), viewHeight - bottomInset, paint);
			}
			paint.setColor(Color.GRAY);
			paint.setTextSize(1.6f*unitSize*scale);
			if (SmartProtractor.calibrateText) {
				canvas.drawBitmap(zeroBitmap,
					viewWidth - 3*unitSize*scale - zeroBitmap.getHeight(),
					viewHeight - bottomInset - 2*unitSize*scale - zeroBitmap.getHeight(), paint);
				canvas.drawText(context.getString(R.string.roll_zero),
								paint.measureText(context.getString(R.string.roll_zero)) >
							unitSize*3*scale + zeroBitmap.getWidth()? 
					viewWidth - paint.measureText(context.getString(R.string.roll_zero))
					: viewWidth - 3*unitSize*scale
					- (paint.measureText(context.getString(R.string.roll_zero)) + zeroBitmap.getWidth())/2,
					viewHeight - bottomInset - unitSize*scale, paint);
			}
			
			// Draw crosshairs
			paint.setColor(Color.RED);
			// The crosshair is a full-width horizontal line and a vertical line from the center
			// down.
			paint.setStrokeWidth(strokeScale);
			canvas.drawLine(0, centerY, viewWidth, centerY, paint);
			canvas.drawLine(centerX, centerY, centerX, viewHeight, paint);
			paint.setStrokeWidth(0);
		}
	}

	/**
	 * Draws angle, given in tenths of a degree, in the unit picked by SmartProtractor.tiltUnit.
	 * The baseline is 0.195 of the width plus half an M width below centerY less the gap between
	 * the left edge and the circle. drawProtractor calls it twice in mode 3, fill then outline.
	 */
	private void drawAngleText(Canvas canvas, int angle) {
		// Large angle value on top of circle
		paint.setTextSize(SmartProtractor.mainTextSize*unitSize*scale);
		float digitWidth = paint.measureText("M"); 
		String outerAngleText = "∞";
		switch (SmartProtractor.tiltUnit) {
	
			case 1 : {
				// Percent
				int percent = (int) (Math.round(Math.tan(Math.toRadians(angle/10.0f)) * 1000) / 10.0);
				// Percent of slope is tan times 1000, rounded, divided by 10 and truncated, e.g.
				// 30 degrees gives 577.35, then 577, 57.7 and 57. Values beyond ±5000 keep the
				// infinity sign.
				if (percent >= -5000 && percent <= 5000) outerAngleText = percent + "";
				// The number starts two thirds of its width left of the middle, so it ends one
				// third right of it, where the smaller suffix begins.
				canvas.drawText(outerAngleText, viewWidth/2f - paint.measureText(outerAngleText)*2/3, 0.195f*viewWidth + digitWidth/2 + centerY - (centerX-radius), paint);
				float thirdWidth = paint.measureText(outerAngleText)/3;
				paint.setTextSize(SmartProtractor.mainTextSize*unitSize*3/4*scale);
				canvas.drawText(" %", viewWidth/2 + thirdWidth, 0.195f*viewWidth + digitWidth/2 + centerY - (centerX-radius), paint);
				break;
			}
	
			case 2 : {
				// Radian
				String outerAngleRadian = Util.radianFormat.format(Math.toRadians(angle/10.0f));
				canvas.drawText(outerAngleRadian, viewWidth/2f - paint.measureText(outerAngleRadian)*2/3, 0.195f*viewWidth + digitWidth/2 + centerY - (centerX-radius), paint);
				float thirdWidth = paint.measureText(outerAngleRadian)/3;
				paint.setTextSize(SmartProtractor.mainTextSize*unitSize*3/4*scale);
				canvas.drawText(" rad", viewWidth/2 + thirdWidth, 0.195f*viewWidth + digitWidth/2 + centerY - (centerX-radius), paint);
				break;
			}
	
			case 3 : {
				// Rise in inches per 12 inches
	        	float inchAngle = angle/10.0f;
				// Between 89 and 91 degrees the infinity sign stays.
				if (!(inchAngle < -89f && inchAngle < -91f) && !(inchAngle > 89f && inchAngle < 91f)) {
		            // Rise over a 12-inch run, shown without sign and rounded to eighths.
		            // Fractions up to 0.0625 are dropped, and those above 0.9375 round up to the
		            // next whole inch. Example: 30 degrees gives 6.928, shown as 6⅞; 45 degrees
		            // shows 12 whether tan lands at 1 or just below.
		            float outerAngleInch = (float) (Math.tan(Math.toRadians(inchAngle)) * 12);
		            float absInch = Math.abs(outerAngleInch);
		            int wholeInch = (int) absInch;
		            String inchText = wholeInch > 0? Integer.toString(wholeInch) : "0";
		            float fraction = absInch - wholeInch;
		            if (fraction > 0.0625f && fraction <= 0.1875f) inchText += "⅛";
		            else if (fraction > 0.1875f && fraction <= 0.3125f) inchText += "¼";
		            else if (fraction > 0.3125f && fraction <= 0.4375f) inchText += "⅜";
		            else if (fraction > 0.4375f && fraction <= 0.5625f) inchText += "½";
		            else if (fraction > 0.5625f && fraction <= 0.6875f) inchText += "⅝";
		            else if (fraction > 0.6875f && fraction <= 0.8125f) inchText += "¾";
		            else if (fraction > 0.8125f && fraction <= 0.9375f) inchText += "⅞";
		            else if (fraction >= 0.9375f) inchText = Integer.toString(wholeInch + 1);	// Round up
		            outerAngleText = inchText;
				}
				// The inch number ends at the middle, and the " / 12" suffix starts there.
				canvas.drawText(outerAngleText, viewWidth/2f - paint.measureText(outerAngleText), 0.195f*viewWidth + digitWidth/2 + centerY - (centerX-radius), paint);
	            paint.setTextSize(SmartProtractor.mainTextSize*unitSize*3/4*scale);
				canvas.drawText(" / 12\"", viewWidth/2, 0.195f*viewWidth + digitWidth/2 + centerY - (centerX-radius), paint);
				break;
			}
			default : {
				// Degree
				float outerAngle = (angle/10.0f);
				canvas.drawText(Util.numberFormat.format(outerAngle) + "\u02da", (viewWidth - paint.measureText(outerAngle + ""))/2, digitWidth/2 + 0.195f*viewWidth + centerY - (centerX-radius), paint);
			}
		}
	}
	


	/*/////////////////////////////////////////////////
	 * 
	 * Event handlers
	 * 
	 *//////////////////////////////////////////////////
	
	// Zoom method, -99 only resets the focus
	private static void setZoomLevel(int level) {
		// Range check
		if (level <= 5 && (level >= 0 || level <= -99)) {
			// Values 0 to 5 and any value of -99 or less go to Preview.setZoom, and all but
			// exactly -99 are also stored. Others, such as 6 from zooming in at 5 or -1 from
			// zooming out at 0, are dropped.
			if (level != -99) {
				zoomLevel = level;
			}
			Preview.setZoom(level);
		}
	}

	// Capture keydown event for volume key zoom controls
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Volume keys act only in mode 3. Returning true marks them handled so they skip
		// super.onKeyDown, and each press plays sound 1 when effects are on.
		if (mode == 3) {	// Zoom mode
			if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
				if (SmartProtractor.effectRuler && soundPlayer != null) soundPlayer.playSound(1);
				// Up steps in once zoom is active or above 0. At level 0 while inactive, the first
				// press only activates zoom and sends -99, keeping the level at 0.
				if (zoomLevel != 0 || zoomActive) {
					setZoomLevel(zoomLevel + 1);
				} else {
					// Inactive
					zoomActive = true;
					setZoomLevel(-99);
				}
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
				if (SmartProtractor.effectRuler && soundPlayer != null) soundPlayer.playSound(1);
				// Down steps out until 0. At 0 it toggles zoom active, sending -99 when zoom turns
				// on.
				if (zoomLevel > 0) {
					setZoomLevel(zoomLevel - 1);
				} else if (zoomLevel == 0) {
					// Toggle zoom active setting
					zoomActive = !zoomActive;
					if (zoomActive) setZoomLevel(-99);
				}
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	// Get user touch inputs
	@Override
	public final boolean onTouch(View view, MotionEvent motion) {
        // For pointer events getAction also carries the pointer index in its upper bits. The
        // single-finger branches compare it directly, and the two-finger ones mask it.
        final int action = motion.getAction();
		final float x = motion.getX();
		final float y = motion.getY();
		final int count = motion.getPointerCount();

		// In these modes the drawing follows the fingers, so every event requests a redraw; mode 3
		// does so only once dragging has started.
		if (mode == 0 || mode == 1 || (mode == 3 && dragging) || mode == 5) {
			postInvalidate();
		}
				
		// Two-finger touches set both measurement points
		if (count > 1) {
	        final float x0 = motion.getX(0);
	        final float y0 = motion.getY(0);
	        final float x1 = motion.getX(1);
	        final float y1 = motion.getY(1);
	        final int action2 = motion.getAction();

	        if (mode == 0 || mode == 5) {
		        // When the masked action is a pointer-up, the raw action equals ACTION_POINTER_UP
		        // only if pointer 0 lifted. In that case the finger still down is index 1;
		        // otherwise it is index 0.
		        if ((action2 & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP) {
		    		// Remember the rectangle of both fingers when one is released
		        	touchX = action2 == MotionEvent.ACTION_POINTER_UP? x1 : x0;
		        	touchY = action2 == MotionEvent.ACTION_POINTER_UP? y1 : y0;
		            tapMinX = Math.min(x0,  x1);
		            tapMinY = Math.min(y0,  y1);
		            tapMaxX = Math.max(x0,  x1);
		            tapMaxY = Math.max(y0,  y1);
		        	secondTouchX = 0;
		        	secondTouchY = 0;
		            tapStartTime = System.currentTimeMillis();
		            return true;
		        } else if (Math.abs(x0 - x1) > unitSize*4 || Math.abs(y0 - y1) > unitSize*4) {
		        	// Fingers more than 4 units apart in x or y become two corners, e.g. fingers
		        	// at (100, 300) and (400, 200) give (100, 200) and (400, 300). Closer fingers
		        	// fall through as a single touch.
		        	secondTouchX = Math.min(x0,  x1);
		        	secondTouchY = Math.min(y0,  y1);
		        	touchX = Math.max(x0, x1);
		        	touchY = Math.max(y0, y1);
		            return true;
		        }
	        } else if (mode == 1 || mode == 3) {
	        	// Release second finger
		        if ((action2 & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP) {
		        	// As in modes 0 and 5, the finger still down becomes the single touch and the
		        	// second point is cleared.
		        	touchX = action2 == MotionEvent.ACTION_POINTER_UP? x1 : x0;
		        	touchY = action2 == MotionEvent.ACTION_POINTER_UP? y1 : y0;
		        	secondTouchX = 0;
		        	secondTouchY = 0;	// Release all secondary touches
		            return true;
		        } else if (Math.abs(x0 - x1) > unitSize*4 || Math.abs(y0 - y1) > unitSize*4) {
		        	// Here each point keeps its own finger's y: the second point is the left
		        	// finger and the touch point the right one.
		        	secondTouchX = Math.min(x0,  x1);
		        	touchX = Math.max(x0, x1);
		        	secondTouchY = secondTouchX == x0? y0 : y1;
		        	touchY = secondTouchX == x0? y1 : y0;
		            return true;
		        }
	        	// Fingers within 4 units on both axes clear the second point and go on as a single
	        	// touch.
	        	secondTouchX = 0;
	        	secondTouchY = 0;
	        }
		} else if (action == MotionEvent.ACTION_UP) {
			// Tap detected within 40 ms
			if (tapStartTime > 0 && System.currentTimeMillis() - tapStartTime < 40) {
				// Both fingers lifting within 40 ms of each other counts as a tap.
				tapped = true;
			}
		} else if (action == MotionEvent.ACTION_DOWN) {
			// Reset the fill area
			secondTouchX = 0;
			// A new first finger clears the second point and any pending tap.
			secondTouchY = 0;
			tapped = false;
			tapStartTime = 0;
		}

		// Set rectangle to the saved touch area
		if (tapped) {
		    // On that final ACTION_UP the box saved at the pointer-up becomes the two points and
		    // handling stops; the next ACTION_DOWN clears tapped again.
		    secondTouchX = tapMinX;
		    secondTouchY = tapMinY;
		    touchX = tapMaxX;
		    touchY = tapMaxY;
	    	postInvalidate();
        	return true;
		}
		
		// Roll zero calibration button
        if (SmartProtractor.calibrateText && (mode == 2 || mode == 3 || mode == 4)) {
				// The hit area matches the drawn roll-zero bitmap horizontally and runs from its
				// top to half a scaled unit above the inset. Every event inside it is consumed, so
				// it never moves the touch point or starts a drag.
				if (x > viewWidth - 3*unitSize*scale - zeroBitmap.getWidth() && x < viewWidth - 3*unitSize*scale) {
					if (y > viewHeight - bottomInset - 2*unitSize*scale - zeroBitmap.getHeight()
							&& y < viewHeight - bottomInset - 0.5f*unitSize*scale) {
						if (action == MotionEvent.ACTION_DOWN) {
							if (SmartProtractor.effectRuler && soundPlayer != null) soundPlayer.playSound(0);
							// Check if phone is upright prior to setting zero
							if (pitch > 60 || pitch < -60) {
								// Only an upright device, with pitch beyond ±60, is calibrated.
								// Current roll is added to the stored offset, negated when flipped
								// unless invertRoll is set; e.g. offset 1 and roll 2.5 give 3.5,
								// or -1.5 when flipped.
								SmartProtractor.setRollOffset(SmartProtractor.rollOffset + (invertRoll || !flipped? roll : -roll));
								Util.showDialog(context, context.getString(R.string.roll_zero_ok) + " (" + Util.numberFormat.format(SmartProtractor.rollOffset) + "\u02da)", this);
							} else Util.showDialog(context, context.getString(R.string.noerect_msg) + " (Pitch=" + Util.numberFormat.format(pitch) + "\u02da)", this);
						}
						return true;
					}
				}
		}
		
		// While touching is true the angle setters skip updates, so a held finger freezes the
		// displayed tilt.
		if (mode >= 2 && mode <= 4) {
			// Detect touching of screen to hold the readings
			if (action == MotionEvent.ACTION_DOWN) {
				touching = true;
			} else if (action == MotionEvent.ACTION_UP) {
				touching = false;
			}
		}
		touchX = x;
		touchY = y;

		if (mode == 3 && zoomActive) {
			// Any touch whose x falls in the zoom-in column is consumed, but only an ACTION_DOWN
			// within the button's height zooms; touchX and touchY have already moved either way.
			if (x > viewWidth/2 && x < viewWidth/2 + zoomInBitmap.getWidth()) {
				// Zoom in button
				if (touchY > viewHeight/12 - zoomInBitmap.getHeight()/2 + topOffset && touchY < viewHeight/12 + zoomInBitmap.getHeight()/2 + topOffset
						&& action == MotionEvent.ACTION_DOWN) {
					if (SmartProtractor.effectRuler && soundPlayer != null) soundPlayer.playSound(1);
					setZoomLevel(zoomLevel + 1);
				}
				return true;
			}
		}
		if (mode == 3 && zoomActive) {
			// The zoom-out column works the same way with a step down.
			if (touchX > viewWidth/2 - zoomOutBitmap.getWidth() && touchX < viewWidth/2) {
				// Zoom out button
				if (touchY > viewHeight/12 - zoomOutBitmap.getHeight()/2 + topOffset && touchY < viewHeight/12 + zoomOutBitmap.getHeight()/2 + topOffset
						&& action == MotionEvent.ACTION_DOWN) {
					if (SmartProtractor.effectRuler && soundPlayer != null) soundPlayer.playSound(1);
					setZoomLevel(zoomLevel - 1);
				}
				return true;
			}
 		}
		// Any other mode 3 touch turns on dragging, so onDraw starts showing the finger guide and
		// its angle.
		if (mode == 3) dragging = true;
		return true;
	}
	
}
