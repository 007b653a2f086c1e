package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

// 将点击转交给 gcPhoto1 控件。
class GcjzButtonClickListener implements View.OnClickListener {
    final GcjzActivity activity;

    GcjzButtonClickListener(GcjzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Runs gcPhoto1's own click handler; if gcPhoto1 has none, nothing happens.
        activity.gcPhoto1.performClick();
    }
}
