/*
 * Offers deletion of the third entry in fileList through showDeleteImageDialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * 第三张照片点击事件
 */
class ThirdImageClickListener2 implements View.OnClickListener{

    final RegisterYzdhxpActivity activity;

    ThirdImageClickListener2(RegisterYzdhxpActivity registerYzdhxpActivity) {
        this.activity = registerYzdhxpActivity;
    }

    /**
     * 弹出删除照片提示
     */
    @Override
    public void onClick(View v) {
        // Index 2 exists only when the length exceeds 2. With two files or fewer, the click does
        // nothing.
        if (activity.fileList.length > 2) {
            activity.showDeleteImageDialog(activity.fileList[2]);
        }
    }

}
