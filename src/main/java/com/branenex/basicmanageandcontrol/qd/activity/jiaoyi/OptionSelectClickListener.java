/*
 * Confirm button of the photo-delete popup. It keeps the value passed at construction and, on
 * click, closes the popup before asking the activity to delete that attachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class OptionSelectClickListener implements View.OnClickListener {
    private final RegisterXiulijyActivity activity;
    private final String value;

    OptionSelectClickListener(RegisterXiulijyActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        // 关闭弹框
        activity.picDeletePopup.dismiss();
        // 删除所选照片
        activity.deleteAttachment(value);
    }
}
