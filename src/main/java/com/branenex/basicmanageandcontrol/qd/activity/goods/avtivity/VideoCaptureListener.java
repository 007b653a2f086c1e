/*
 * Closes the captcha popup, then starts the video capture screen when envMissing is true;
 * otherwise it shows the plugin error text from envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

/** 视频采集点击监听器 */
class VideoCaptureListener implements View.OnClickListener {
    final RegisterPigeonActivity activity;

    VideoCaptureListener(RegisterPigeonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.captchaPopup.dismiss();

        if (this.activity.envMissing) {
            Intent intent = new Intent(this.activity.context, VideoActivity.class);
            // Request code 1000000 tags the video result on return.
            this.activity.startActivityForResult(intent, 1000000);
        } else {
            ToastUtil.showToast("插件初始化失败:" + this.activity.envValue);
        }
    }
}
