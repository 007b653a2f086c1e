// Stand-in for NewbieGuide's GuidePage: highlighted areas, the layout shown over them, its listener.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    /** Each highlight is a View (its bounds on screen) or a RectF (window coordinates). */
    public final List<Object> highlights = new ArrayList<Object>();
    public int layoutRes;
    public int[] dismissIds = new int[0];
    public OnLayoutInflatedListener listener;

    protected GuidePage() {
    }

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(RectF area) {
        highlights.add(area);
        return this;
    }

    public GuidePage addHighLight(View view) {
        highlights.add(view);
        return this;
    }

    /** The guide layout, and the ids in it whose click closes the guide. */
    public GuidePage setLayoutRes(int layoutRes, int... dismissIds) {
        this.layoutRes = layoutRes;
        this.dismissIds = dismissIds == null ? new int[0] : dismissIds;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.listener = listener;
        return this;
    }
}
