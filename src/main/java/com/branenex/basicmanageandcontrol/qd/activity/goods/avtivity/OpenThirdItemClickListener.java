/*
 * Deletes fileList[2] through deleteAttachment, but only when fileList holds at least three
 * entries. With a length of 2, for example, the click does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class OpenThirdItemClickListener implements View.OnClickListener {
    private final RegisterWbwpActivity activity;

    OpenThirdItemClickListener(RegisterWbwpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fileList.length > 2)
            activity.deleteAttachment(activity.fileList[2]);
    }
}
