package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class SecondImageClickListener3 implements View.OnClickListener {
    final RegisterJdwlyActivity activity;

    SecondImageClickListener3(RegisterJdwlyActivity activity) {
        this.activity = activity;
    }

    /**
     * Offers deletion of the second file. A tap does nothing until oldFileIds has at least two
     * entries.
     */
    @Override
    public void onClick(View v) {
        if (activity.oldFileIds.length > 1) {
            activity.showDeletePopup(activity.oldFileIds[1]);
        }
    }
}
