package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

/**
 * 第一个附件链接的点击,删除.
 */
class DdcFirstDocListener implements View.OnClickListener {
    final RegisterDdcActivity activity;

    DdcFirstDocListener(RegisterDdcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Does nothing when attachmentNames is empty. Otherwise it deletes the attachment at index 0.
        if (activity.attachmentNames.length > 0) {
            activity.deleteAttachment(activity.attachmentNames[0]);
        }
    }
}
