/*
 * Draws a half-ring gauge: a background arc and a coloured progress arc across the top half of a
 * square view, with a number and a caption centred inside. setSweepAngle only stores the target
 * angle. setText or setDesText starts SweepAnimation, which grows the arc and counts the number up
 * from zero over one second, so the angle must be set before the text for it to animate.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.R;

/**
 * public void setTextColor(int color) 圈内文字颜色
 * public void setWheelColor(int color) 圈颜色
 */
public class CircleBar extends View {
	private Paint progressPaint;
	private Paint backgroundPaint;
	private Paint valuePaint;
	private Paint descPaint;

	private RectF arcBounds = new RectF();

	private float strokeWidth;
	private float padding;
	private float diameter;
	private float sweepAngle;
	private float targetSweepAngle;

	private int displayValue;
	/**
	 * These resource colours are read during field initialisation, which runs before the
	 * constructor calls init, so the paints built in init pick them up.
	 */
	private int textColor = this.getResources().getColor(R.color.fontcolor_shenlan_80);
	private int progressColor = this.getResources().getColor(R.color.orange);
	private String valueText;
	private String descriptionText;

	//文字大小
	private int descOffset; //描述文字与数字值之间的vertical偏差
	private int descTextSize;
	private int valueTextSize;

	SweepAnimation animation;
	/**
	 * Animation duration in milliseconds, applied to the animation once in init.
	 */
	private int TIME = 1000;

	public CircleBar(Context context) {
		super(context);
		init(null, 0);
	}

	public CircleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	public CircleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}

	/**
	 * Converts dp to pixels, rounding to nearest by adding 0.5 before truncation. At density 1.5,
	 * dp(10) gives 15.5, which truncates to 15, and dp(15) gives 23.0, which becomes 23.
	 */
	public static int dp(Context context, float value) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (value * scale + 0.5f);
	}

	private void init(AttributeSet attrs, int defStyle) {

		// Sizes are resolved to pixels once, using the density at construction time.
		strokeWidth = dp(getContext(), 10);
		padding = dp(getContext(), 2);
		valueTextSize = dp(getContext(), 30);
		descTextSize = dp(getContext(), 15);
		descOffset = dp(getContext(), 30);

		progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		progressPaint.setColor(progressColor);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(strokeWidth);
		progressPaint.setStrokeCap(Paint.Cap.ROUND);

		backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		backgroundPaint.setColor(this.getResources().getColor(R.color.qianlan));
		backgroundPaint.setStyle(Paint.Style.STROKE);
		backgroundPaint.setStrokeWidth(strokeWidth);
		backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

		valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
		valuePaint.setColor(textColor);
		valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		valuePaint.setTextAlign(Paint.Align.LEFT);
		valuePaint.setTextSize(valueTextSize);

		descPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
		descPaint.setColor(this.getResources().getColor(R.color.fontcolor_shenlan_80));
		descPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		descPaint.setTextSize(descTextSize);
		descPaint.setTextAlign(Paint.Align.LEFT);

		// valueText starts as "0", so an animation started before setText still parses a number.
		valueText = "0";
		descriptionText = "今日经验";
		targetSweepAngle = 0;

		animation = new SweepAnimation();
		animation.setDuration(TIME);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Draw the arcs
		canvas.drawArc(arcBounds, -180, 180, false, backgroundPaint);
		// Both arcs start at -180°, the 9 o'clock point, and run clockwise. 180° covers the top
		// half, so a target sweep of 90 fills up to 12 o'clock.
		canvas.drawArc(arcBounds, -180, sweepAngle, false, progressPaint);
		Rect bounds = new Rect();
		String valueText = displayValue + "";
		valuePaint.getTextBounds(valueText, 0, valueText.length(), bounds);
		// This second call overwrites bounds with the caption's size, so both text lines below are
		// offset by the caption height, not the number's.
		descPaint.getTextBounds(descriptionText, 0, descriptionText.length(),
				bounds);
		// Each text is centred horizontally by subtracting half its measured width. The number's
		// baseline sits at centerY + h/2 - 50 px and the caption's descOffset above it. For
		// example, with centerY 200, h 40 and descOffset 60, the baselines are 170 and 110.
		canvas.drawText(valueText + "", arcBounds.centerX()
				- valuePaint.measureText(valueText) / 2, arcBounds.centerY()
				+ bounds.height() / 2 - 50, valuePaint);
		canvas.drawText(descriptionText,
				arcBounds.centerX() - descPaint.measureText(descriptionText)
						/ 2, arcBounds.centerY() + bounds.height() / 2 - 50
						- descOffset, descPaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = getDefaultSize(getSuggestedMinimumHeight(),
				heightMeasureSpec);
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		// Forces a square using the smaller side; for example, 480×400 becomes 400×400.
		int min = Math.min(width, height);
		setMeasuredDimension(min, min);
		// The arc oval starts at strokeWidth + padding on the left and top and ends at min -
		// strokeWidth - padding. With strokeWidth 20 and padding 4 in a 400 px view, it spans 24
		// to 376 on both axes.
		diameter = min - strokeWidth - padding;
		arcBounds.set(strokeWidth + padding, strokeWidth + padding, diameter,
				diameter);
	}

	/**
	 * 描述文字
	 * 
	 * @param text
	 */
	public void setDesText(String text) {
		descriptionText = text;
		this.startAnimation(animation);
	}

	/**
	 * 按下
	 */
	@Override
	public void setPressed(boolean pressed) {
		// Every pressed-state change, press and release alike, shows valueText in a toast.
		Toast.makeText(getContext(), valueText, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 圈视角 180 是半圈
	 * 
	 * @param angle
	 */
	public void setSweepAngle(float angle) {
		// Takes effect at the next animation start, so call it before setText or setDesText.
		targetSweepAngle = angle;
	}

	/**
	 * 数字 占比数
	 * 
	 * @param text
	 */
	public void setText(String text) {
		valueText = text;
		this.startAnimation(animation);
	}

	/**
	 * 圈内文字颜色
	 * 
	 * @param color
	 */
	public void setTextColor(int color) {
		textColor = color;
		valuePaint.setColor(textColor);
	}

	/**
	 * 圈颜色
	 * 
	 * @param color
	 */
	public void setWheelColor(int color) {
		progressPaint.setColor(color);
	}

	public class SweepAnimation extends Animation {
		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			super.applyTransformation(interpolatedTime, t);
			// Intermediate frames scale linearly with interpolatedTime. With target 180 and text
			// "80", at 0.25 the arc is 45° and the number shows 20. The final frame uses exact
			// values, so valueText must be an integer string for Integer.parseInt.
			if (interpolatedTime < 1.0f) {
				sweepAngle = targetSweepAngle * interpolatedTime;
				displayValue = (int) (Float.parseFloat(valueText) * interpolatedTime);
			} else {
				sweepAngle = targetSweepAngle;
				displayValue = Integer.parseInt(valueText);
			}
			// Requests the redraw in which onDraw uses the updated sweepAngle and displayValue.
			postInvalidate();
		}
	}

}
