/*
 * On click, passes the second entry of XhsActivity.fileIds to the activity's deleteAttachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class XhsOption1Listener implements View.OnClickListener {
    final XhsActivity activity;

    XhsOption1Listener(XhsActivity xhsActivity) {
        this.activity = xhsActivity;
    }

    @Override
    public void onClick(View v) {
        // Needs at least two ids; for example, with fileIds of length 1 nothing is deleted.
        if (this.activity.fileIds.length > 1) {
            this.activity.deleteAttachment(this.activity.fileIds[1]);
        }
    }
}
