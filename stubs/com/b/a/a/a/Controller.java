// Stand-in for NewbieGuide's Controller: shows a guide's pages over the activity, one after another.
package com.b.a.a.a;

import android.app.Activity;

import com.b.a.a.d.a_2;

import java.util.List;

public class Controller extends b {

    public Controller(Activity activity, String label, boolean alwaysShow, List<a_2> pages) {
        super(activity, label, alwaysShow, pages);
    }
}
