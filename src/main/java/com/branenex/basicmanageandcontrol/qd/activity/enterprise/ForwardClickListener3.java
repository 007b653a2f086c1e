/*
 * Forwards a click to the activity's newImage1 view with performClick, so this view runs whatever
 * click handling newImage1 has.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ForwardClickListener3 implements View.OnClickListener {
    final RegisterYuangongActivity activity;
    ForwardClickListener3(RegisterYuangongActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.newImage1.performClick();
    }
}
