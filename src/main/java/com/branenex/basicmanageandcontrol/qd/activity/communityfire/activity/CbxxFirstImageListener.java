/*
 * Click handler that deletes the first attachment of a CbxxActivity by passing attachmentUrls[0]
 * to deleteAttachment; when attachmentUrls is empty, the tap does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class CbxxFirstImageListener implements View.OnClickListener {
    final CbxxActivity activity;

    CbxxFirstImageListener(CbxxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.attachmentUrls.length > 0) {
            this.activity.deleteAttachment(this.activity.attachmentUrls[0]);
        }
    }
}
