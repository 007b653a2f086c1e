/*
 * Closes captchaPopup. When envMissing is true it starts VideoActivity with request code 100000;
 * when false it toasts an init-failure message ending in envValue. VideoPopupClickListener does
 * the same from captchaPopup2.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoStartClickListener implements View.OnClickListener {
    final RegisterJdcxsActivity activity;

    VideoStartClickListener(RegisterJdcxsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the check, so the popup is gone on both outcomes.
        activity.captchaPopup.dismiss();
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(intent, 100000);
        } else {
            ToastUtil.showToast("插件初始化失败:" + activity.envValue);
        }
    }
}
