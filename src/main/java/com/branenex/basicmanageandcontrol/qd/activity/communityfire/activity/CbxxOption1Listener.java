/*
 * On click, asks the owning CbxxActivity to delete its second attachment URL when there is one.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class CbxxOption1Listener implements View.OnClickListener {
    final CbxxActivity activity;

    CbxxOption1Listener(CbxxActivity cbxxActivity) {
        this.activity = cbxxActivity;
    }

    @Override
    public void onClick(View v) {
        // With zero or one entry the click does nothing, instead of failing on index 1.
        if (this.activity.attachmentUrls.length > 1) {
            this.activity.deleteAttachment(this.activity.attachmentUrls[1]);
        }
    }
}
