package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class XfzdzdForwardClickListener implements View.OnClickListener {
    final XfzdzdActivity activity;

    XfzdzdForwardClickListener(XfzdzdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reuses image1's own click handling so both controls behave the same.
        this.activity.image1.performClick();
    }
}
