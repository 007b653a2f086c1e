package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

// 删除图片选项
class KpwPickItemClickListener implements View.OnClickListener {
    final RegisterKpwActivity kpwActivity;
    private final String pkid;

    KpwPickItemClickListener(RegisterKpwActivity activity, String value) {
        kpwActivity = activity;
        pkid = value;
    }

    /**
     * Closes the delete popup first, then deletes the attachment pkid bound at construction.
     */
    @Override
    public void onClick(View v) {
        kpwActivity.picDeletePopup.dismiss();
        kpwActivity.deleteAttachment(pkid);
    }
}
