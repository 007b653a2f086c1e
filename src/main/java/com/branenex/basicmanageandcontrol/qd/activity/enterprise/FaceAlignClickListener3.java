/*
 * Closes the second popup of the bound screen and opens the face alignment screen for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

/**
 * 弹窗人脸识别点击事件
 */
class FaceAlignClickListener3 implements View.OnClickListener {

    final RegisterYzcActivity activity;

    FaceAlignClickListener3(RegisterYzcActivity registerYzcActivity) {
        this.activity = registerYzcActivity;
    }

    /**
     * 点击人脸按钮
     */
    @Override
    public void onClick(View v) {
        activity.yzmPopup2.dismiss();
        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        // Request code 777777 identifies this launch when the result returns.
        // FaceAlignDialogClickListener opens the same screen with 666666.
        activity.startActivityForResult(intent, 777777);
    }

}
