/*
 * On click, passes the first entry of XhsActivity.fileIds to the activity's deleteAttachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class XhsOption0Listener implements View.OnClickListener {
    final XhsActivity activity;

    XhsOption0Listener(XhsActivity xhsActivity) {
        this.activity = xhsActivity;
    }

    @Override
    public void onClick(View v) {
        // An empty fileIds array makes the click a no-op rather than an out-of-bounds read at
        // index 0.
        if (this.activity.fileIds.length > 0) {
            this.activity.deleteAttachment(this.activity.fileIds[0]);
        }
    }
}
