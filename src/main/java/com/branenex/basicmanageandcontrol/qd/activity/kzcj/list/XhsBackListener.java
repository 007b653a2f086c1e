/*
 * Closes XhsListActivity when its back view is clicked, by calling finish on the given activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

class XhsBackListener implements View.OnClickListener {
    final XhsListActivity activity;


    XhsBackListener(XhsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();

    }
}
