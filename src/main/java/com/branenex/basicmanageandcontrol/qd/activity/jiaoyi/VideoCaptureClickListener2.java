/*
 * Closes the capture popup and, when activity.envMissing is true, starts the video recognition
 * screen for request code 1000000. When envMissing is false, a toast shows the init-failure text
 * followed by activity.envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

/**
 * 插件可用时打开视频识别界面，否则提示初始化失败
 */
class VideoCaptureClickListener2 implements View.OnClickListener {
    private final RegisterXiulijyActivity activity;

    VideoCaptureClickListener2(RegisterXiulijyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.captchaPopup.dismiss();
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(intent, 1000000);
        } else {
            // envValue is appended as is, so a null value appears as the text null.
            ToastUtil.show("插件初始化失败:" + activity.envValue);
        }
    }
}
