// Stand-in for the CircleMenu library's CircleMenuLayout: menu items (icon and name) laid out on a circle round a centre button.
package com.zhy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the CircleMenu library's CircleMenuLayout, which lets the user turn the ring of items by
 * dragging and flinging it, this stub has no touch handling, so the items stay where onLayout
 * places them and only clicks reach the listener.
 */
public class CircleMenuLayout extends ViewGroup {
    /** Item centres lie on this fraction of the layout's radius. */
    private static final float ITEM_RADIUS_RATIO = 0.7f;
    /** Items are this fraction of the layout's side, the centre button a bit larger. */
    private static final float ITEM_SIZE_RATIO = 0.25f;
    private static final float CENTER_SIZE_RATIO = 1f / 3;

    /** Told of a click on menu item pos or on the centre button. */
    public interface OnMenuItemClickListener {
        void itemClick(View view, int pos);

        void itemCenterClick(View view);
    }

    private final List<View> items = new ArrayList<View>();
    private View center;
    private OnMenuItemClickListener listener;

    public CircleMenuLayout(Context context) {
        this(context, null);
    }

    public CircleMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    /** Sets the menu items: icons[i] and names[i] make item i, placed clockwise from the top. */
    public void setMenuItemIconsAndTexts(int[] icons, String[] names) {
        for (View item : items) {
            removeView(item);
        }
        items.clear();
        ensureCenter();
        int count = Math.max(icons == null ? 0 : icons.length, names == null ? 0 : names.length);
        for (int i = 0; i < count; i++) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            if (icons != null && i < icons.length) {
                ImageView icon = new ImageView(getContext());
                icon.setImageResource(icons[i]);
                icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                item.addView(icon, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1f));
            }
            if (names != null && i < names.length) {
                TextView name = new TextView(getContext());
                name.setText(names[i]);
                name.setGravity(Gravity.CENTER);
                name.setSingleLine(true);
                item.addView(name, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            final int pos = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.itemClick(v, pos);
                    }
                }
            });
            items.add(item);
            addView(item);
        }
        requestLayout();
    }

    /** The centre button is the layout's own child from the XML, or an empty one when it has none. */
    private void ensureCenter() {
        if (center != null) {
            return;
        }
        center = getChildCount() > 0 ? getChildAt(0) : new View(getContext());
        if (center.getParent() == null) {
            addView(center);
        }
        center.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.itemCenterClick(v);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int side;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY && height > 0) {
            side = Math.min(width, height);
        } else if (width > 0) {
            side = width;
        } else {
            side = height;
        }
        int itemSpec = MeasureSpec.makeMeasureSpec((int) (side * ITEM_SIZE_RATIO), MeasureSpec.EXACTLY);
        int centerSpec = MeasureSpec.makeMeasureSpec((int) (side * CENTER_SIZE_RATIO), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == center) {
                child.measure(centerSpec, centerSpec);
            } else {
                child.measure(itemSpec, itemSpec);
            }
        }
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int bottom) {
        int side = Math.min(r - l, bottom - t);
        float middle = side / 2f;
        float radius = middle * ITEM_RADIUS_RATIO;
        int count = items.size();
        for (int i = 0; i < count; i++) {
            View item = items.get(i);
            double angle = Math.toRadians(-90 + 360.0 * i / count);
            int cx = (int) (middle + radius * Math.cos(angle));
            int cy = (int) (middle + radius * Math.sin(angle));
            int w = item.getMeasuredWidth();
            int h = item.getMeasuredHeight();
            item.layout(cx - w / 2, cy - h / 2, cx - w / 2 + w, cy - h / 2 + h);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!items.contains(child)) {
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int x = (int) (middle - w / 2f);
                int y = (int) (middle - h / 2f);
                child.layout(x, y, x + w, y + h);
            }
        }
    }
}
