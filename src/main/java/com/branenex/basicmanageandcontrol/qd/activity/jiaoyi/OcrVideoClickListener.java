/*
 * Closes the captcha popup first in both cases. If activity.envMissing is true, it starts the ocr
 * VideoActivity for a result under request code 1000000; if it is false, it shows a toast instead
 * of opening any screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class OcrVideoClickListener implements android.view.View.OnClickListener {
    final RegisterFeijiujinshujyActivity activity;

    OcrVideoClickListener(RegisterFeijiujinshujyActivity outerActivity) {
        activity = outerActivity;
    }

    public void onClick(View view) {
        activity.captchaPopup.dismiss();
        if(activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(intent, 1000000);
        } else {
            // The toast text is a fixed prefix followed by activity.envValue, appended as it is.
            ToastUtil.show((new StringBuilder()).append("\u63D2\u4EF6\u521D\u59CB\u5316\u5931\u8D25:").append(activity.envValue).toString());
        }
    }
}
