package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class XfzddwSecondImageClickListener implements View.OnClickListener {
    final RegisterXfzddwActivity activity;

    XfzddwSecondImageClickListener(RegisterXfzddwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Acts only when fileNames holds at least two entries. Index 1 is the second image's id.
        if (activity.fileNames.length > 1) {
            activity.showDeleteConfirm(activity.fileNames[1]);
        }
    }
}
