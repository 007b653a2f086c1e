/*
 * Closes the picture-delete popup of RegisterKpwActivity without deleting anything.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

// 关闭图片选项
class KpwDismissClickListener implements View.OnClickListener {

    final RegisterKpwActivity kpwActivity;

    KpwDismissClickListener(RegisterKpwActivity activity) {
        kpwActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // picDeletePopup must already exist on the activity when this runs.
        kpwActivity.picDeletePopup.dismiss();
    }
}
