/*
 * Click handler that deletes the third name in RegisterDdcActivity.attachmentNames through
 * deleteAttachment; the length check skips the call when fewer than three names exist.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

/**
 * 第三个附加链接的点击,删除.
 */
class DdcThirdDocListener implements View.OnClickListener {
    final RegisterDdcActivity activity;

    DdcThirdDocListener(RegisterDdcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.attachmentNames.length > 2) {
            activity.deleteAttachment(activity.attachmentNames[2]);
        }
    }
}
