/*
 * Closes captchaPopup2. When envMissing is true it starts VideoActivity with request code 20000;
 * when false it toasts an init-failure message ending in envValue. VideoStartClickListener does
 * the same from captchaPopup.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoPopupClickListener implements View.OnClickListener {
    final RegisterJdcxsActivity activity;

    VideoPopupClickListener(RegisterJdcxsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the check, so the popup is gone on both outcomes.
        activity.captchaPopup2.dismiss();
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(intent, 20000);
        } else {
            // envValue is appended to the toast text as is.
            ToastUtil.showToast("插件初始化失败:" + activity.envValue);
        }
    }
}
