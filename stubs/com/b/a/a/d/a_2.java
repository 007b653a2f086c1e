// Stand-in for NewbieGuide's GuidePage under its obfuscated name: highlighted areas, the layout shown over them, its listener.
package com.b.a.a.d;

import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    /** Each highlight is a View (its bounds on screen) or a RectF (window coordinates). */
    public final List<Object> highlights = new ArrayList<Object>();
    public int layoutRes;
    public int[] dismissIds = new int[0];
    public com.b.a.a.c.d listener;

    protected a_2() {
    }

    public static a_2 hl() {
        return new a_2();
    }

    public a_2 a(RectF area) {
        highlights.add(area);
        return this;
    }

    public a_2 a(View view) {
        highlights.add(view);
        return this;
    }

    /** The guide layout, and the ids in it whose click closes the guide. */
    public a_2 a(int layoutRes, int[] dismissIds) {
        this.layoutRes = layoutRes;
        this.dismissIds = dismissIds == null ? new int[0] : dismissIds;
        return this;
    }

    public a_2 a(com.b.a.a.c.d listener) {
        this.listener = listener;
        return this;
    }
}
