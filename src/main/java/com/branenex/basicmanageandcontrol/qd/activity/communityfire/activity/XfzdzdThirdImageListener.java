package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class XfzdzdThirdImageListener implements View.OnClickListener {
    final XfzdzdActivity activity;

    XfzdzdThirdImageListener(XfzdzdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Deletes the third attachment. The length check makes a tap with fewer than three
        // attachments do nothing.
        if (this.activity.fileIdList.length > 2) {
            this.activity.deleteAttachment(this.activity.fileIdList[2]);
        }
    }
}
