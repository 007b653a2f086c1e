package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

// 确认删除按钮点击监听器
class PopupItemClickListener implements View.OnClickListener {
    private final String itemText;

    final FacealignmentActivity activity;

    /**
     * The item text is fixed when the dialog is built, so the deleted item is the one shown.
     */
    PopupItemClickListener(FacealignmentActivity activity, String itemText) {
        this.activity = activity;
        this.itemText = itemText;
    }

    @Override
    public void onClick(View v) {
        this.activity.confirmDeletePopup.dismiss();
        this.activity.deleteFaceImage(this.itemText);
    }
}
