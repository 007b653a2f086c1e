/*
 * Closes the activity's captchaPopup and then either starts VideoActivity for a result with
 * request code 100000 or shows a toast. Which one happens depends on the activity's envMissing
 * flag.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

/**
 * 视频采集按钮点击监听
 */
class VideoCaptureClickListener implements View.OnClickListener {

    final DetaileJiayouzActivity activity;

    VideoCaptureClickListener(DetaileJiayouzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.captchaPopup.dismiss();
        // VideoActivity starts only when envMissing is true. Otherwise the toast shows "插件初始化失败:"
        // followed by envValue, and nothing is launched.
        if(activity.envMissing){
            Intent videoIntent = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(videoIntent,100000);
        }else{
            ToastUtil.show("插件初始化失败:"+ activity.envValue);
        }
    }
}
