/*
 * Offers to delete the second attachment of RegisterNopersonClubActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

// 对第二张图片弹出删除选项
class NopersonSecondOptionClickListener implements View.OnClickListener {
    final RegisterNopersonClubActivity nopersonActivity;

    NopersonSecondOptionClickListener(RegisterNopersonClubActivity activity) {
        nopersonActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // length > 1 ensures index 1 exists. With zero or one attachment id the click is ignored.
        if (nopersonActivity.attachmentIds.length > 1) {
            nopersonActivity.showDeletePicDialog(nopersonActivity.attachmentIds[1]);
        }
    }

}
