/*
 * Click listener that calls finish() on the GcjzListActivity it was built with, so tapping the
 * bound view closes that list screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

class GcjzListBackListener implements View.OnClickListener {
    final GcjzListActivity activity;

    GcjzListBackListener(GcjzListActivity gcjzListActivity) {
        this.activity = gcjzListActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
