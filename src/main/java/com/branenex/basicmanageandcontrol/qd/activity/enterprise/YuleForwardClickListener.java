package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class YuleForwardClickListener implements View.OnClickListener {
    final RegisterYuleActivity activity;

    YuleForwardClickListener(RegisterYuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Runs the click handling already set on image1, so both views act the same.
        activity.image1.performClick();
    }
}
