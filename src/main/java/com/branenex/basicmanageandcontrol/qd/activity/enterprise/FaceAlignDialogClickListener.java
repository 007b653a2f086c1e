/*
 * Closes the verification popup of the registration screen and opens the face alignment screen,
 * expecting a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

/**
 * 验证码弹窗人脸识别点击事件
 */
class FaceAlignDialogClickListener implements View.OnClickListener{

    final RegisterYzdhxpActivity activity;

    FaceAlignDialogClickListener(RegisterYzdhxpActivity registerYzdhxpActivity) {
        this.activity = registerYzdhxpActivity;
    }

    /**
     * 点击人脸验证按钮, 进入人脸识别界面
     */
    @Override
    public void onClick(View v) {
        activity.verifyPopup.dismiss();
        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        // The result arrives under request code 666666, which differs from the 777777 used by
        // FaceAlignClickListener3, so the two launches can be told apart.
        activity.startActivityForResult(intent, 666666);
    }

}
