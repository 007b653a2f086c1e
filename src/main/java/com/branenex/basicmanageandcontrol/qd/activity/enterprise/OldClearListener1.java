/*
 * Asks the activity to confirm deleting the first entry in fileList. An empty fileList makes the
 * click do nothing instead of raising an index error.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class OldClearListener1 implements View.OnClickListener {

    final RegisterNopersonDanweiActivity activity;

    OldClearListener1(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fileList.length > 0) {
            activity.showDeleteDialog(activity.fileList[0]);
        }
    }
}
