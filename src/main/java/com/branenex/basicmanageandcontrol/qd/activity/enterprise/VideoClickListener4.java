/*
 * Closes the verify popup of a RegisterYuleActivity. It then starts VideoActivity under request
 * code 100000 only when the activity's envMissing flag is true. Otherwise it shows a toast
 * reporting a plugin initialisation failure together with envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoClickListener4 implements View.OnClickListener {
    final RegisterYuleActivity activity;
    VideoClickListener4(RegisterYuleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.verifyPopup.dismiss();
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(intent, 100000);
        } else {
            ToastUtil.showToast("插件初始化失败:"+ activity.envValue);
        }
    }
}
