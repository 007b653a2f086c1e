/*
 * Click handler for the second unit image that opens the activity's delete dialog for file id
 * fileIds[1].
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DanweiImageOneClickListener implements View.OnClickListener {
    final RegisterDmxDanweiActivity activity;

    DanweiImageOneClickListener(RegisterDmxDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With zero or one file id the click does nothing, which avoids an index error.
        if (activity.fileIds.length > 1)
            activity.showDeleteDialog(activity.fileIds[1]);
    }
}
