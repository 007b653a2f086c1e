/*
 * Asks SqxfzActivity to delete its second attachment by passing fileIdList[1] to deleteAttachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

/**
 * 删除第二张图
 */
class SqxfzPhotoSecondListener implements View.OnClickListener {
    final SqxfzActivity activity;

    SqxfzPhotoSecondListener(SqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With fewer than two ids in fileIdList the click does nothing.
        if (activity.fileIdList.length > 1) {
            activity.deleteAttachment(activity.fileIdList[1]);
        }
    }
}
