// Stand-in for NewbieGuide's Builder: a guide's label, whether it always shows, its pages; show() shows it.
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    private final Activity activity;
    private final List<GuidePage> pages = new ArrayList<GuidePage>();
    private String label;
    private boolean alwaysShow;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    /** The name under which the guide remembers it was shown. */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    /** Shows the guide over the activity and returns its controller. */
    public Controller show() {
        if (label == null || label.length() == 0) {
            throw new IllegalArgumentException("the guide needs a label");
        }
        Controller controller = new Controller(activity, label, alwaysShow, pages);
        controller.show();
        return controller;
    }
}
