/*
 * Handles a click by first dismissing the activity's captchaPopup. It then starts VideoActivity
 * for a result when envMissing is true, or shows a toast containing envValue otherwise.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoLaunchListener implements View.OnClickListener {
    final DetaileShipinActivity shipinActivity;
    VideoLaunchListener(DetaileShipinActivity activity) {
        shipinActivity = activity;
    }

    @Override
    public void onClick(View view) {
        shipinActivity.captchaPopup.dismiss();
        if (shipinActivity.envMissing) {
            Intent intent = new Intent(shipinActivity.context, VideoActivity.class);
            // Request code 100000 is the code the activity's result callback receives for this
            // launch.
            shipinActivity.startActivityForResult(intent, 100000);
        } else {
            ToastUtil.show("插件初始化失败:" + shipinActivity.envValue);
        }
    }
}
