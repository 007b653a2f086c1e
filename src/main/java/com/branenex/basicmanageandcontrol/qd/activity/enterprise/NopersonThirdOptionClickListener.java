/*
 * Offers to delete the third attachment of RegisterNopersonClubActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class NopersonThirdOptionClickListener implements View.OnClickListener {
    //对第三张图片弹出删除选项
    final RegisterNopersonClubActivity nopersonActivity;

    NopersonThirdOptionClickListener(RegisterNopersonClubActivity activity) {
        nopersonActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // length > 2 ensures index 2 exists. With two or fewer attachment ids the click is
        // ignored.
        if (nopersonActivity.attachmentIds.length > 2) {
            nopersonActivity.showDeletePicDialog(nopersonActivity.attachmentIds[2]);
        }
    }

}
