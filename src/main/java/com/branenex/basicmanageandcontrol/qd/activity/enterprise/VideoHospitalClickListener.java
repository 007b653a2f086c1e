/*
 * Option in verifyPopup of RegisterHospitalActivity. It always closes the popup first, then starts
 * VideoActivity for a result under request code 100000 when envMissing is true.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoHospitalClickListener implements View.OnClickListener {
    final RegisterHospitalActivity activity;

    VideoHospitalClickListener(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.verifyPopup.dismiss();
        if (this.activity.envMissing) {
            Intent intent = new Intent(this.activity.context, VideoActivity.class);
            this.activity.startActivityForResult(intent, 100000);
            return;
        }
        // Otherwise nothing is launched, and a toast reports plugin initialisation failure
        // followed by envValue.
        ToastUtil.showToast("插件初始化失败:" + this.activity.envValue);
    }
}
