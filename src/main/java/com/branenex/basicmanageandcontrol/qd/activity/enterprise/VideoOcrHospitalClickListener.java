/*
 * Video choice of the hospital verification dialog. It dismisses xfrPopup and then, when
 * envMissing is true, starts VideoActivity for a result; otherwise it shows a toast with the
 * init-failure text followed by envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoOcrHospitalClickListener implements View.OnClickListener {
    final RegisterHospitalActivity activity;

    VideoOcrHospitalClickListener(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.xfrPopup.dismiss();
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            // NfcScanHospitalClickListener also uses 20000, so onActivityResult receives both
            // returns under the same request code.
            activity.startActivityForResult(intent, 20000);
        } else {
            ToastUtil.show("插件初始化失败:" + activity.envValue);
        }
    }
}
