/*
 * Closes the verification popup. When envMissing is true it opens the video screen for a result,
 * and otherwise a toast reports envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

/**
 * 验证码弹窗视频点击事件
 */
class VideoDialogClickListener2 implements View.OnClickListener{

    final RegisterYzdhxpActivity activity;

    VideoDialogClickListener2(RegisterYzdhxpActivity registerYzdhxpActivity) {
        this.activity = registerYzdhxpActivity;
    }

    /**
     * 点击视频验证按钮, 进入视频采集界面
     */
    @Override
    public void onClick(View v) {
        // Dismissed before the flag is checked, so the popup closes in both branches.
        activity.verifyPopup.dismiss();
        if (activity.envMissing) {
            Intent videoIntent = new Intent(activity.context, VideoActivity.class);
            // Code 100000 differs from the 666666 used to open the face screen from the same
            // popup.
            activity.startActivityForResult(videoIntent, 100000);
        } else {
            ToastUtil.show("插件初始化失败:" + activity.envValue);
        }
    }

}
