package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class JdcxsPerformClickListener implements View.OnClickListener {
    final RegisterJdcxsActivity jdcxsActivity;

    JdcxsPerformClickListener(RegisterJdcxsActivity registerJdcxsActivity) {
        this.jdcxsActivity = registerJdcxsActivity;
    }

    @Override
    public void onClick(View view) {
        // If image1 has no listener set, performClick runs nothing and returns false.
        this.jdcxsActivity.image1.performClick();
    }
}
