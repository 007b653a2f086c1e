/*
 * Click handler that deletes the first attachment of an XfzdzdActivity by passing fileIdList[0] to
 * deleteAttachment; when fileIdList is empty, the tap does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class XfzdzdFirstImageListener implements View.OnClickListener {
    final XfzdzdActivity activity;

    XfzdzdFirstImageListener(XfzdzdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.fileIdList.length > 0) {
            this.activity.deleteAttachment(this.activity.fileIdList[0]);
        }
    }
}
