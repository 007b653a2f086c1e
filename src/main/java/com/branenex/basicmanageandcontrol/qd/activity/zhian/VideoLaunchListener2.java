/*
 * Dismisses captchaPopup, then starts VideoActivity for a result with request code 100000 when the
 * activity's envMissing flag is true. When the flag is false it shows only a toast: the
 * plugin-initialisation failure text followed by envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoLaunchListener2 implements View.OnClickListener {
    final DetaileweixianActivity activity;

    VideoLaunchListener2(DetaileweixianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.captchaPopup.dismiss();
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context,
                    VideoActivity.class);
            activity.startActivityForResult(intent,
                    100000);
        } else {
            ToastUtil.showToast("插件初始化失败:" + activity.envValue);
        }
    }
}
