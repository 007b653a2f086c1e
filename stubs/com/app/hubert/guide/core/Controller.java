// Stand-in for NewbieGuide's Controller: shows a guide's pages over the activity, one after another.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Controller {
    private static final String PREFS = "NewbieGuide";
    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final List<GuidePage> pages;
    private GuideLayer layer;
    private int current = -1;

    public Controller(Activity activity, String label, boolean alwaysShow, List<GuidePage> pages) {
        this.activity = activity;
        this.label = label;
        this.alwaysShow = alwaysShow;
        this.pages = new ArrayList<GuidePage>(pages);
    }

    /** Shows the first page, unless this guide was shown before and is not to be shown always. */
    public void show() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (pages.isEmpty() || (!alwaysShow && prefs.getBoolean(label, false))) {
            return;
        }
        prefs.edit().putBoolean(label, true).apply();
        showPage(0);
    }

    /** Shows the page at the index, or closes the guide past the last one. */
    public void showPage(int index) {
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        if (layer != null) {
            root.removeView(layer);
            layer = null;
        }
        if (index >= pages.size()) {
            current = -1;
            return;
        }
        current = index;
        GuidePage page = pages.get(index);
        layer = new GuideLayer(activity, page);
        View content = null;
        if (page.layoutRes != 0) {
            content = LayoutInflater.from(activity).inflate(page.layoutRes, layer, false);
            layer.addView(content);
            View.OnClickListener close = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove();
                }
            };
            for (int id : page.dismissIds) {
                View target = content.findViewById(id);
                if (target != null) {
                    target.setOnClickListener(close);
                }
            }
        }
        layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(current + 1);
            }
        });
        root.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (page.listener != null) {
            page.listener.onLayoutInflated(content, this);
        }
    }

    /** Closes the guide. */
    public void remove() {
        showPage(pages.size());
    }

    /** A dimmed layer with the page's highlights cut out of it. */
    static class GuideLayer extends FrameLayout {
        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayer(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.argb(0xb2, 0, 0, 0));
            int[] origin = new int[2];
            getLocationInWindow(origin);
            for (Object highlight : page.highlights) {
                RectF area;
                if (highlight instanceof View) {
                    View view = (View) highlight;
                    int[] at = new int[2];
                    view.getLocationInWindow(at);
                    area = new RectF(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
                } else {
                    area = new RectF((RectF) highlight);
                }
                area.offset(-origin[0], -origin[1]);
                if (!area.isEmpty()) {
                    canvas.drawRect(area, clear);
                }
            }
            super.onDraw(canvas);
        }
    }
}
