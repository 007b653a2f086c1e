/*
 * Closes yzmPopup2. When envMissing is true, it starts VideoActivity for a result under request
 * code 20000; when it is false, a toast reports the plugin initialization failure with envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoOcrClickListener implements View.OnClickListener {
    final RegisterNopersonClubActivity activity;

    VideoOcrClickListener(RegisterNopersonClubActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.yzmPopup2.dismiss();
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            // 20000 is also the code NfcScanFromPopupClickListener uses for its launch.
            activity.startActivityForResult(intent, 20000);
            return;
        }
        ToastUtil.show("插件初始化失败:" + activity.envValue);
    }
}
