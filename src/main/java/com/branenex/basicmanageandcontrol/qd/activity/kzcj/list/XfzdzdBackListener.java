/*
 * Closes XfzdzdListActivity when its back view is clicked, by calling finish on the activity
 * passed in.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

class XfzdzdBackListener implements View.OnClickListener {
    final XfzdzdListActivity activity;


    XfzdzdBackListener(XfzdzdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();

    }
}
