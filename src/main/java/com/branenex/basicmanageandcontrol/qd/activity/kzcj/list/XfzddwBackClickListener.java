/*
 * Back-button handler for XfzddwListActivity; it finishes the activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

class XfzddwBackClickListener implements View.OnClickListener {
    final XfzddwListActivity activity;

    XfzddwBackClickListener(XfzddwListActivity xfzddwListActivity) {
        this.activity = xfzddwListActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
