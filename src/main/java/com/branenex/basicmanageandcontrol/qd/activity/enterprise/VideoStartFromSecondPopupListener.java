/*
 * Closes the second captcha popup, then starts VideoActivity under request code 20000 when
 * activity.envMissing is true, or shows a failure toast ending with activity.envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoStartFromSecondPopupListener implements View.OnClickListener {
    final RegisterJiayouzActivity activity;

    VideoStartFromSecondPopupListener(RegisterJiayouzActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed in both branches, so it closes even when only the toast follows.
        activity.captchaPopup2.dismiss();

        if (activity.envMissing) {
            Intent idCardIntent = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(idCardIntent, 20000);
        } else {
            ToastUtil.show("插件初始化失败:" + activity.envValue);
        }
    }
}
