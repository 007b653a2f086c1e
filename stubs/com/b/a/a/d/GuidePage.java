// Stand-in for NewbieGuide's GuidePage: highlighted views, the layout shown over them, its listener.
package com.b.a.a.d;

import android.view.View;

import com.b.a.a.a.Controller;
import com.b.a.a.c.OnLayoutInflatedListener;

public class GuidePage extends a_2 {

    protected GuidePage() {
    }

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view) {
        a(view);
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes, int... dismissIds) {
        a(layoutRes, dismissIds);
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(final OnLayoutInflatedListener listener) {
        a(new com.b.a.a.c.d() {
            @Override
            public void a(View view, com.b.a.a.a.b controller) {
                listener.onLayoutInflated(view, (Controller) controller);
            }
        });
        return this;
    }
}
