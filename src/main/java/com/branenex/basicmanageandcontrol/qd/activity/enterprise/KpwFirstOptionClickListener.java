/*
 * Offers to delete the first attachment of RegisterKpwActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

// 对第一张图片弹出删除选项
class KpwFirstOptionClickListener implements View.OnClickListener {

    final RegisterKpwActivity kpwActivity;

    KpwFirstOptionClickListener(RegisterKpwActivity activity) {
        kpwActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Guards against an empty fileNames array: with no attachments the click does nothing,
        // instead of throwing ArrayIndexOutOfBoundsException.
        if (kpwActivity.fileNames.length > 0) {
            kpwActivity.showDeletePicDialog(kpwActivity.fileNames[0]);
        }
    }
}
