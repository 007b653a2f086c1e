package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

// 确认删除按钮点击监听器
class PopupItemClickListener implements View.OnClickListener {
    private final String oldKey;

    final FacealignmentActivity activity;

    /**
     * oldKey is fixed when the dialog is built, so the deleted image is the one shown.
     */
    PopupItemClickListener(FacealignmentActivity activity, String oldKey) {
        this.activity = activity;
        this.oldKey = oldKey;
    }

    @Override
    public void onClick(View v) {
        this.activity.confirmDeletePopup.dismiss();
        this.activity.deleteFaceImage(this.oldKey);
    }
}
