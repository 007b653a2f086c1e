/*
 * A ScrollView with an optional height cap: a non-negative maxHeight replaces the parent's height
 * spec with AT_MOST maxHeight during measurement, while -1 leaves measuring unchanged.
 */
package com.branenex.basicmanageandcontrol.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.branenex.basicmanageandcontrol.qd.R;

//可限制最大高度的ScrollView
public class ScrollViewEx extends ScrollView {
	private int maxHeight = -1;

	public ScrollViewEx(Context context) {
		super(context);
	}

	public ScrollViewEx(Context context, AttributeSet attrs){
		super(context, attrs);
		maxHeight = readMaxHeight(context, attrs);
	}

	public ScrollViewEx(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		maxHeight = readMaxHeight(context, attrs);
	}

	/**
	 * Reads index 0 of ScrollViewExAttrs as a dimension in pixels, truncated to int, giving -1
	 * when the attribute is absent.
	 */
	private int readMaxHeight(Context context, AttributeSet attrs) {
		TypedArray arr = context.obtainStyledAttributes(attrs,
				R.styleable.ScrollViewExAttrs);
		return (int) arr.getDimension(0, -1);
	}

	public int getMaxHeight() {
		return maxHeight;
	}

	/**
	 * Takes effect at the next measure pass; this setter does not request one.
	 */
	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int newHeight = -1;
		// Example: with maxHeight 300, 800px of content measures at most 300 and scrolls, while
		// 100px of content measures 100. A value of 0 gives zero height.
		if (maxHeight > -1) {
			newHeight = MeasureSpec.makeMeasureSpec(maxHeight,
					MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, maxHeight > -1 ? newHeight
				: heightMeasureSpec);
	}

}
