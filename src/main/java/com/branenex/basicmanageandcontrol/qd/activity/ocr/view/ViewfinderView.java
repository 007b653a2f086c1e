/*
 * Draws the camera viewfinder as green corner brackets around a frame centred on the screen, with
 * a translucent black mask over everything outside it. initFinder must run before the first draw,
 * because it creates the Paint and computes the frame edges, corner length and screen size that
 * draw uses. setLineRect picks which full frame edges are also drawn in green and requests a
 * redraw. getFinder turns the same edges into a Rect, grown outward by the screen-to-frame
 * offsets.
 */
package com.branenex.basicmanageandcontrol.qd.activity.ocr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.branenex.basicmanageandcontrol.qd.R;

/**
 * 拍照界面的扫描框的那个View
 */
public class ViewfinderView extends View {
	/**
	 * Edge highlight code read by draw. Bit 1 is the left edge, 2 the right, 4 the top and 8 the
	 * bottom, so 5 draws left and top, and 15 draws all four. 0, and anything outside 1 to 15,
	 * draws no full edges.
	 */
	private int lineRectState = 0;
	/**
	 * Full display size in pixels, set in initFinder. It bounds the mask rectangles.
	 */
	private int width, height;
	/**
	 * Half the gap between the display and the requested frame size. getFinder pushes the frame
	 * edges outward by these amounts.
	 */
	private float xOffset = 0, yOffset = 0;
	private float margin = 0;
	private int strokeWidth = 12;
	private int cornerLength = 60;
	private int mWidth, mHeight;
	private int frameWidth, frameHeight;
	/**
	 * Frame edges in view coordinates. initFinder centres them on (mWidth, mHeight).
	 */
	private float left, right, top, bottom;
	private Paint paint;
	private Context mContext;
	 boolean flagL = false;
	 boolean flagR = false;
	 boolean flagBk = false;
	 boolean flagB = false;
	 boolean flagE = false;

	public ViewfinderView(Context context) {
		super(context);
		mContext = context;
	}

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public ViewfinderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
	}

	/**
	 * Computes all drawing geometry from the display size and the requested frame size. The
	 * handler argument is not used here.
	 */
	public void initFinder(int frameWidth, int frameHeight, Handler handler) {
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
		WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();
		Log.d("tag", "-1-------->>" + width);
		margin = mContext.getResources().getDimension(R.dimen.public_30_dp);
		// Example: a 1080-wide display with a 1000-wide frame gives xOffset 40. A frame wider than
		// the display gives a negative offset.
		xOffset = (float) ((width - frameWidth) / 2.0);
		yOffset = (float) ((height - frameHeight) / 2.0);
		mWidth = width / 2;
		mHeight = height / 2;
		
		// The first frame height g is the display height less a margin top and bottom, and the
		// first width k is 1.58 times that height.
		float k = ((height - margin * 2)) * (1.58f);
		float g = height - 2 * margin ;
		int x = 10;
		Log.d("ocr", k + "<<--k---高度----g--1---->>" + g );
		// shrink the frame by 10% steps until it fits the requested width
		while(k > frameWidth){
			x--;
			k = k*((float)x/10);
			g = g * ((float)x/10);
		}
		Log.d("ocr", k + "<<--k---高度----g--2---->>" + g );
		left = (float) (mWidth - k / 2.0);
		right = (float) (k / 2.0 + mWidth);
		top = (float) (mHeight - g / 2.0);
		bottom = (float) (mHeight + g / 2.0);
		int pWidth, pHeight;
		int cwidth = display.getWidth();
		int cheight = display.getHeight();
		pWidth = this.frameWidth;
		pHeight = this.frameHeight;
		double scaledWidth = 0;
		double scaledHeight = 0;
		// Fits the requested frame's aspect ratio inside the display. If the frame is relatively
		// wider, the display width is the limit; otherwise the height is.
		if (pWidth * cheight < cwidth * pHeight) {
			scaledHeight = cheight;
			scaledWidth = (double) pWidth / pHeight * scaledHeight;
		} else {
			scaledWidth = cwidth;
			scaledHeight = (double) pHeight / pWidth * scaledWidth;
		}
		if (scaledWidth / scaledHeight >= (double) 1)// 横屏
		{
			scaledWidth = scaledHeight * 4 / 3;
		} else// 竖屏
		{
			double portraitHeight = scaledWidth * 3 / 4;
		}
		// Scales the fitted width by 420/480. Example: scaledWidth 1080 gives w 945.
		double w = (scaledWidth) / 480 * 420;

		paint = new Paint();
		strokeWidth = (int) (w) / 28;
		strokeWidth = 4;
		paint.setStrokeWidth(strokeWidth);
		// With w at 945, each corner arm is 157 px long.
		cornerLength = (int) (w) / 6;
		
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);

		paint.setColor(Color.GREEN);
		// Each arm reaches half a stroke past the corner point, so the horizontal and vertical
		// strokes of a corner meet in a square joint instead of leaving a notch.
		canvas.drawLine(this.left - strokeWidth / 2, this.top, this.left + cornerLength, this.top, paint);
		canvas.drawLine(this.left, this.top - strokeWidth / 2, this.left, this.top + cornerLength, paint);

		canvas.drawLine(this.right, this.top - strokeWidth / 2, this.right, this.top + cornerLength, paint);
		canvas.drawLine(this.right + strokeWidth / 2, this.top, this.right - cornerLength, this.top, paint);

		canvas.drawLine(this.left, this.bottom + strokeWidth / 2, this.left, this.bottom - cornerLength, paint);
		canvas.drawLine(this.left - strokeWidth / 2, this.bottom, this.left + cornerLength, this.bottom, paint);

		canvas.drawLine(this.right + strokeWidth / 2, this.bottom, this.right - cornerLength, this.bottom, paint);
		canvas.drawLine(this.right, this.bottom + strokeWidth / 2, this.right, this.bottom - cornerLength, paint);

		

		// Each case draws the edges for the set bits of lineRectState. For example, 6 = 2 + 4
		// draws the right and top edges.
		switch (lineRectState) {
		case 1:
			canvas.drawLine(left, top, left, bottom, paint);
			break;
		case 2:
			canvas.drawLine(right, top, right, bottom, paint);
			break;
		case 3:
			canvas.drawLine(left, top, left, bottom, paint);
			canvas.drawLine(right, top, right, bottom, paint);
			break;
		case 4:
			canvas.drawLine(left, top, right, top, paint);
			break;
		case 5:
			canvas.drawLine(left, top, left, bottom, paint);
			canvas.drawLine(left, top, right, top, paint);
			break;
		case 6:
			canvas.drawLine(right, top, right, bottom, paint);
			canvas.drawLine(left, top, right, top, paint);

			break;
		case 7:
			canvas.drawLine(left, top, left, bottom, paint);
			canvas.drawLine(right, top, right, bottom, paint);
			canvas.drawLine(left, top, right, top, paint);
			break;
		case 8:
			canvas.drawLine(left, bottom, right, bottom, paint);
			break;
		case 9:
			canvas.drawLine(left, top, left, bottom, paint);
			canvas.drawLine(left, bottom, right, bottom, paint);
			break;
		case 10:
			canvas.drawLine(right, top, right, bottom, paint);
			canvas.drawLine(left, bottom, right, bottom, paint);
			break;
		case 11:
			canvas.drawLine(left, top, left, bottom, paint);
			canvas.drawLine(right, top, right, bottom, paint);
			canvas.drawLine(left, bottom, right, bottom, paint);
			break;
		case 12:
			canvas.drawLine(left, top, right, top, paint);
			canvas.drawLine(left, bottom, right, bottom, paint);
			break;
		case 13:
			canvas.drawLine(left, top, right, top, paint);
			canvas.drawLine(left, bottom, right, bottom, paint);
			canvas.drawLine(left, top, left, bottom, paint);
			break;
		case 14:
			canvas.drawLine(left, top, right, top, paint);
			canvas.drawLine(left, bottom, right, bottom, paint);
			canvas.drawLine(right, top, right, bottom, paint);
			break;
		case 15:
			canvas.drawLine(left, top, left, bottom, paint);
			canvas.drawLine(right, top, right, bottom, paint);
			canvas.drawLine(left, top, right, top, paint);
			canvas.drawLine(left, bottom, right, bottom, paint);

		}

		// Alpha 100 of 255 leaves the camera image visible but dimmed outside the frame.
		paint.setColor(Color.BLACK);
		paint.setAlpha(100);
		
		// The four mask rectangles (above, left, below, right) stop half a stroke outside the
		// frame, so the mask does not cover the green lines. With strokeWidth 4, integer division
		// gives an inset of 2.
		canvas.drawRect(0, 0, width, top - strokeWidth / 2, paint);
		canvas.drawRect(0, top - strokeWidth / 2, left - strokeWidth / 2, bottom + strokeWidth / 2, paint);
		canvas.drawRect(0, bottom + strokeWidth / 2, width, height, paint);
		canvas.drawRect(right + strokeWidth / 2, top - strokeWidth / 2, width, bottom + strokeWidth / 2, paint);
		
	
	}


	/**
	 * Returns the frame grown on each side by xOffset and yOffset, truncated to ints.
	 */
	public Rect getFinder() {
		return new Rect((int) (left - xOffset), (int) (top - yOffset), (int) (right + xOffset),
				(int) (bottom + yOffset));
	}

	//用于标识框框高亮
	public void setLineRect(int position) {
		// invalidate schedules a new draw, so the highlight shows on the next frame.
		this.lineRectState = position;
		invalidate();
	}

}
