/*
 * Closes the delete confirmation popup without deleting anything. The confirming listener
 * dismisses the same popup and then deletes the image.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

// 弹窗关闭按钮点击监听器
class PopupDismissClickListener implements View.OnClickListener {
    final FacealignmentActivity activity;

    PopupDismissClickListener(FacealignmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.confirmDeletePopup.dismiss();
    }
}
