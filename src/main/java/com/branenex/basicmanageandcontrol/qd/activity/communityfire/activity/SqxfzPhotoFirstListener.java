/*
 * Asks SqxfzActivity to delete its first attachment by passing fileIdList[0] to deleteAttachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

/**
 * 删除图像
 */
class SqxfzPhotoFirstListener implements View.OnClickListener {
    final SqxfzActivity activity;

    SqxfzPhotoFirstListener(SqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With an empty fileIdList the click does nothing, instead of indexing past the end.
        if (activity.fileIdList.length > 0) {
            activity.deleteAttachment(activity.fileIdList[0]);
        }
    }
}
