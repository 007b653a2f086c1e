/*
 * Cancels the photo-delete popup by closing it without touching any photo.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

// 取消按钮
class DismissClickListener implements View.OnClickListener {

    final Register2shoujyActivity activity;

    DismissClickListener(Register2shoujyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // dissmiss
        activity.picDeletePopup.dismiss();

    }

}
