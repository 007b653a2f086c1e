/*
 * Deletes fileList[1] through deleteAttachment, but only when fileList holds at least two entries.
 * With one entry or none, the click does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class OpenSecondItemClickListener implements View.OnClickListener {
    private final RegisterWbwpActivity activity;

    OpenSecondItemClickListener(RegisterWbwpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fileList.length > 1)
            activity.deleteAttachment(activity.fileList[1]);
    }
}
