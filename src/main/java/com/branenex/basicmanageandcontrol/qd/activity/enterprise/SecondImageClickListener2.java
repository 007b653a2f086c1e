/*
 * Offers deletion of the second entry in fileList through showDeleteImageDialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * 第二张照片点击事件
 */
class SecondImageClickListener2 implements View.OnClickListener{

    final RegisterYzdhxpActivity activity;

    SecondImageClickListener2(RegisterYzdhxpActivity registerYzdhxpActivity) {
        this.activity = registerYzdhxpActivity;
    }

    /**
     * 弹出删除照片提示
     */
    @Override
    public void onClick(View v) {
        // Index 1 exists only when the length exceeds 1. With one file or none, the click does
        // nothing.
        if (activity.fileList.length > 1) {
            activity.showDeleteImageDialog(activity.fileList[1]);
        }
    }

}
