/*
 * Closes the captcha popup on DetaileTezhongActivity and then chooses between opening
 * VideoActivity and showing an error.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class OpenVideoClickListener2 implements View.OnClickListener {
    final DetaileTezhongActivity activity;

    OpenVideoClickListener2(DetaileTezhongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.captchaPopup.dismiss();
        // VideoActivity is started under request code 100000 only while envMissing is true. When
        // envMissing is false, a toast reports a plugin init failure with envValue appended.
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(intent, 100000);
        } else {
            ToastUtil.show("插件初始化失败:" + activity.envValue);
        }
    }
}
