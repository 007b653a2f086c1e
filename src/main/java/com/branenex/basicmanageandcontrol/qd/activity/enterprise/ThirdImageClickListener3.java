package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ThirdImageClickListener3 implements View.OnClickListener {
    final RegisterJdwlyActivity activity;

    ThirdImageClickListener3(RegisterJdwlyActivity activity) {
        this.activity = activity;
    }

    /**
     * Offers deletion of the third file. A tap does nothing until oldFileIds has at least three
     * entries.
     */
    @Override
    public void onClick(View v) {
        if (activity.oldFileIds.length > 2) {
            activity.showDeletePopup(activity.oldFileIds[2]);
        }
    }
}
