/*
 * Forwards the click to XhsActivity.image1, so pressing this view runs whatever click listener
 * image1 has.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class XhsSubmitListener implements View.OnClickListener {
    final XhsActivity activity;

    XhsSubmitListener(XhsActivity xhsActivity) {
        this.activity = xhsActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.image1.performClick();
    }
}
