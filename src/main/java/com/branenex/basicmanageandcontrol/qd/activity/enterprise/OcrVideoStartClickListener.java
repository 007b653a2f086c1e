/*
 * Closes the first captcha popup, then either starts VideoActivity for a result or reports a
 * failure, depending on activity.envMissing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class OcrVideoStartClickListener implements View.OnClickListener {
    final RegisterJiayouzActivity activity;

    OcrVideoStartClickListener(RegisterJiayouzActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.captchaPopup.dismiss();

        // When envMissing is true, the video screen opens under request code 100000 and the method
        // returns. Otherwise a toast shows the failure text followed by activity.envValue.
        if (activity.envMissing) {
            Intent mainIntent = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(mainIntent, 100000);
            return;
        }

        ToastUtil.show("插件初始化失败:" + activity.envValue);
    }
}
