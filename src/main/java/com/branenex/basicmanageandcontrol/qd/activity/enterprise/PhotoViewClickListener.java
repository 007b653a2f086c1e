/*
 * Offers deletion of the first attachment by passing attachIdsCopy[0] to showPicDeleteDialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * 第一张照片点击事件, 弹出删除照片提示
 */
class PhotoViewClickListener implements View.OnClickListener {

    final RegisterYzcActivity activity;

    PhotoViewClickListener(RegisterYzcActivity registerYzcActivity) {
        this.activity = registerYzcActivity;
    }

    @Override
    public void onClick(View v) {
        // With an empty array the click does nothing, so index 0 is never read past the end.
        if (activity.attachIdsCopy.length > 0) {
            activity.showPicDeleteDialog(activity.attachIdsCopy[0]);
        }
    }

}
