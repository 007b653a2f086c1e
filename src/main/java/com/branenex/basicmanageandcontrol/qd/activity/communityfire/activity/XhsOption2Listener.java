/*
 * On click, passes the third entry of XhsActivity.fileIds to the activity's deleteAttachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class XhsOption2Listener implements View.OnClickListener {
    final XhsActivity activity;

    XhsOption2Listener(XhsActivity xhsActivity) {
        this.activity = xhsActivity;
    }

    @Override
    public void onClick(View v) {
        // Needs at least three ids; lengths 0 to 2 leave the click with no effect.
        if (this.activity.fileIds.length > 2) {
            this.activity.deleteAttachment(this.activity.fileIds[2]);
        }
    }
}
