/*
 * Opens the delete confirmation for fileNames[2], the third attached file. With fewer than three
 * entries, the tap is ignored.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class XfzddwThirdImageClickListener implements View.OnClickListener {
    final RegisterXfzddwActivity activity;

    XfzddwThirdImageClickListener(RegisterXfzddwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.fileNames.length > 2) {
            activity.showDeleteConfirm(activity.fileNames[2]);
        }
    }
}
