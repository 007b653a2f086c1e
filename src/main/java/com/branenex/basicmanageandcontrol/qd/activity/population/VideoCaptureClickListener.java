/*
 * Closes the verification popup, then acts on the activity's envMissing flag: when set, it starts
 * VideoActivity for a result under request code 1000000; otherwise it shows a toast that reports a
 * plugin initialisation failure, with envValue appended.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoCaptureClickListener implements View.OnClickListener {
    final RegisterFloatingPopulationActivity activity;

    VideoCaptureClickListener(RegisterFloatingPopulationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed first, so it closes on both branches.
        this.activity.verifyCodePopup.dismiss();
        if (this.activity.envMissing) {
            Intent intent = new Intent(this.activity.context, VideoActivity.class);
            this.activity.startActivityForResult(intent, 1000000);
            return;
        }
        ToastUtil.showToast("插件初始化失败:" + this.activity.envValue);
    }
}
