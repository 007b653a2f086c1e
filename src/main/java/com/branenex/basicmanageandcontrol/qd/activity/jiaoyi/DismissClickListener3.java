/*
 * Closes the photo-delete popup without deleting anything; it is the counterpart of
 * OptionSelectClickListener, which dismisses the same popup and then deletes.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

/**
 * 关闭删除照片弹框
 */
class DismissClickListener3 implements View.OnClickListener {
    private final RegisterXiulijyActivity activity;

    DismissClickListener3(RegisterXiulijyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.picDeletePopup.dismiss();
    }
}
