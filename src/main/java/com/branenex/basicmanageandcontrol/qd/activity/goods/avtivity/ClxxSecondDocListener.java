/*
 * Click handler that deletes the second id in RegisterClxxActivity.fileIds through
 * deleteAttachment; the length check skips the call when fewer than two ids exist.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

/**
 * 第二个附加链接的点击,删除.
 */
class ClxxSecondDocListener implements View.OnClickListener {
    final RegisterClxxActivity activity;

    ClxxSecondDocListener(RegisterClxxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fileIds.length > 1) {
            activity.deleteAttachment(activity.fileIds[1]);
        }
    }
}
