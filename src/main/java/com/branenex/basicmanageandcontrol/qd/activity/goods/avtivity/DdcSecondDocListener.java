/*
 * Click handler that deletes the second name in RegisterDdcActivity.attachmentNames through
 * deleteAttachment; the length check skips the call when fewer than two names exist.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

/**
 * 第二个附加链接的点击,删除.
 */
class DdcSecondDocListener implements View.OnClickListener {
    final RegisterDdcActivity activity;

    DdcSecondDocListener(RegisterDdcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.attachmentNames.length > 1) {
            activity.deleteAttachment(activity.attachmentNames[1]);
        }
    }
}
