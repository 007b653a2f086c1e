/*
 * Dismisses verifyPopup of RegisterDiandangjyActivity. When envMissing is true, it starts
 * VideoActivity from the ocr package for a result under request code 1000000. When it is false, a
 * toast reports a plugin initialization failure with envValue appended.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoCaptureListener implements View.OnClickListener {
    final RegisterDiandangjyActivity activity;

    VideoCaptureListener(RegisterDiandangjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.verifyPopup.dismiss();
        if (this.activity.envMissing) {
            Intent intent = new Intent(this.activity.context, VideoActivity.class);
            this.activity.startActivityForResult(intent, 1000000);
            return;
        }
        ToastUtil.show("插件初始化失败:" + this.activity.envValue);
    }
}
