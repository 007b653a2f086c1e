/*
 * Asks SqxfzActivity to delete its third attachment by passing fileIdList[2] to deleteAttachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

/**
 * 删除第三张图
 */
class SqxfzPhotoThirdListener implements View.OnClickListener {
    final SqxfzActivity activity;

    SqxfzPhotoThirdListener(SqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With fewer than three ids in fileIdList the click does nothing.
        if (activity.fileIdList.length > 2) {
            activity.deleteAttachment(activity.fileIdList[2]);
        }
    }
}
