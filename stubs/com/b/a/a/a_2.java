// Stand-in for NewbieGuide's Builder under its obfuscated names: j = with, x = setLabel, N = alwaysShow, a = addGuidePage, he = show.
package com.b.a.a;

import android.app.Activity;

import com.b.a.a.a.Controller;
import com.b.a.a.d.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final Activity activity;
    private final List<com.b.a.a.d.a_2> pages = new ArrayList<com.b.a.a.d.a_2>();
    private String label;
    private boolean alwaysShow;

    protected a_2(Activity activity) {
        this.activity = activity;
    }

    public static a_2 j(Activity activity) {
        return new a_2(activity);
    }

    /** The name under which the guide remembers it was shown. */
    public a_2 x(String label) {
        this.label = label;
        return this;
    }

    public a_2 setLabel(String label) {
        return x(label);
    }

    public a_2 N(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public a_2 alwaysShow(boolean alwaysShow) {
        return N(alwaysShow);
    }

    public a_2 a(com.b.a.a.d.a_2 page) {
        pages.add(page);
        return this;
    }

    public a_2 addGuidePage(GuidePage page) {
        return a(page);
    }

    /** Shows the guide over the activity and returns its controller. */
    public Controller he() {
        if (label == null || label.length() == 0) {
            throw new IllegalArgumentException("the guide needs a label");
        }
        Controller controller = new Controller(activity, label, alwaysShow, pages);
        controller.show();
        return controller;
    }
}
