/*
 * Click handler for the third unit image that opens the activity's delete dialog for file id
 * fileIds[2].
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DanweiImageTwoClickListener implements View.OnClickListener {
    final RegisterDmxDanweiActivity activity;

    DanweiImageTwoClickListener(RegisterDmxDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With fewer than three file ids the click does nothing, which avoids an index error.
        if (activity.fileIds.length > 2)
            activity.showDeleteDialog(activity.fileIds[2]);
    }
}
