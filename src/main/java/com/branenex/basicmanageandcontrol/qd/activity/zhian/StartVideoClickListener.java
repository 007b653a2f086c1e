/*
 * Dismisses the verifyCodePopup, then branches on the activity's envMissing flag.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class StartVideoClickListener implements View.OnClickListener {

    final DetaileXiaoyuanActivity activity;

    StartVideoClickListener(DetaileXiaoyuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyCodePopup.dismiss();
        // The video screen opens for a result with request code 100000 only when envMissing is
        // true; otherwise a plugin-initialisation-failure toast is shown with envValue appended.
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(intent, 100000);
        } else {
            ToastUtil.show("插件初始化失败:"+activity.envValue);
        }
    }
}
