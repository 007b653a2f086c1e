/*
 * Builds one TextView per item and lays the views out left to right, wrapping to a new row when
 * the next one would pass the right edge. onMeasure and onLayout use the same wrap rule and the
 * same spacing, so the rows that are measured are the rows that are drawn. setTags clears all
 * children before adding tags, so each call replaces the whole set. A tap reports the tag's
 * current child index to the listener.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdBqBean;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdFw;

import java.util.List;

/**
 * Shows tags side by side, wrapping to a new row when one is full. A tag's text is the value of a
 * ZgdBqBean or the room number of a ZgdFw; a selected item gets the used border.
 */
public class FlowLayout extends ViewGroup {

	/** Told which tag was tapped and its position among the tags shown. */
	public interface OnTagClickListener {
		void onTagClick(View view, int position);
	}

	/**
	 * May stay null; a tap is then ignored.
	 */
	private OnTagClickListener listener;
	/**
	 * 6dp in pixels. It is the gap between tags and between rows, and it sets the tag padding:
	 * 12dp at the sides and 6dp above and below.
	 */
	private final int spacing;

	public FlowLayout(Context context) {
		this(context, null);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
				context.getResources().getDisplayMetrics());
	}

	public void setFlowLayoutListener(OnTagClickListener listener) {
		this.listener = listener;
	}

	/** Replaces the tags shown by one tag per item. */
	public void setTags(List<?> items) {
		removeAllViews();
		if (items != null) {
			for (Object item : items) {
				addTag(item);
			}
		}
	}

	public void setData(List<?> items) {
		setTags(items);
	}

	/** Adds a tag for item at the end. */
	public void addTag(Object item) {
		TextView tag = new TextView(getContext());
		String text;
		boolean selected;
		if (item instanceof ZgdBqBean) {
			text = ((ZgdBqBean) item).getValue();
			// "Y".equals is null-tolerant, so a null or any other flag value shows the unused
			// border.
			selected = "Y".equals(((ZgdBqBean) item).getSelected());
		} else if (item instanceof ZgdFw) {
			text = ((ZgdFw) item).getFjh();
			selected = ((ZgdFw) item).isSfxz();
		} else {
			// Any other item, null included, shows its String.valueOf text, which is "null" for a
			// null item, and is never marked selected.
			text = String.valueOf(item);
			selected = false;
		}
		tag.setText(text);
		tag.setGravity(Gravity.CENTER);
		tag.setPadding(spacing * 2, spacing, spacing * 2, spacing);
		tag.setBackgroundResource(selected ? R.drawable.shape_used_border : R.drawable.shape_unused_border);
		tag.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// The index is read at tap time, so it follows the tag's position among the
					// children at that moment.
					listener.onTagClick(v, indexOfChild(v));
				}
			}
		});
		addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// Worked case: maxWidth 300, spacing 12, tags 100 wide. After the first tag x is 112, and
		// after the second it is 224. The third tag would reach 324, which is more than 300, so it
		// starts row two.
		int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		boolean unbounded = widthMode == MeasureSpec.UNSPECIFIED;
		int x = 0;
		int y = 0;
		int rowHeight = 0;
		int widest = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			// The x > 0 test keeps a tag wider than the row on its own row instead of wrapping
			// before it. When the width is UNSPECIFIED, every tag goes on one row.
			if (!unbounded && x > 0 && x + w > maxWidth) {
				y += rowHeight + spacing;
				x = 0;
				rowHeight = 0;
			}
			x += w + spacing;
			// The trailing gap is subtracted, so in the case above widest is 212, not 224.
			widest = Math.max(widest, x - spacing);
			rowHeight = Math.max(rowHeight, h);
		}
		// An EXACTLY width is kept as given. Otherwise the widest row plus the padding is used,
		// even when that exceeds an AT_MOST limit.
		int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
				: widest + getPaddingLeft() + getPaddingRight();
		int height = resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int maxRight = r - l - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			// Uses the same rule as onMeasure, but with the laid-out width, so wrapping follows
			// the size the view actually got.
			if (x > getPaddingLeft() && x + w > maxRight) {
				y += rowHeight + spacing;
				x = getPaddingLeft();
				rowHeight = 0;
			}
			child.layout(x, y, x + w, y + h);
			x += w + spacing;
			rowHeight = Math.max(rowHeight, h);
		}
	}
}
