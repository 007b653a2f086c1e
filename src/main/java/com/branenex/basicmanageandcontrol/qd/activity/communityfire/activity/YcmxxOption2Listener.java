/*
 * On click, passes attachmentList[2] of YcmxxActivity to the activity's deleteAttachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class YcmxxOption2Listener implements View.OnClickListener {
    final YcmxxActivity activity;

    YcmxxOption2Listener(YcmxxActivity ycmxxActivity) {
        this.activity = ycmxxActivity;
    }

    @Override
    public void onClick(View v) {
        // Needs at least three entries; lengths 0 to 2 leave the click with no effect.
        if (this.activity.attachmentList.length > 2) {
            this.activity.deleteAttachment(this.activity.attachmentList[2]);
        }
    }
}
