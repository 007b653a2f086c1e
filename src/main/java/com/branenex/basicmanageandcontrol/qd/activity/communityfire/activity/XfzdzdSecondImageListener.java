/*
 * Click handler that deletes the second XfzdzdActivity attachment, fileIdList[1], through
 * deleteAttachment; the length check skips the tap when fewer than two ids exist.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class XfzdzdSecondImageListener implements View.OnClickListener {
    final XfzdzdActivity activity;

    XfzdzdSecondImageListener(XfzdzdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.fileIdList.length > 1) {
            this.activity.deleteAttachment(this.activity.fileIdList[1]);
        }
    }
}
