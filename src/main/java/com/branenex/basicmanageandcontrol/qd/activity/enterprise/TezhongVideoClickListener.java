/*
 * Click handler that closes verifyPopup1 and opens VideoActivity with request code 100000.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class TezhongVideoClickListener implements View.OnClickListener {
    RegisterTezhongActivity activity;

    TezhongVideoClickListener(RegisterTezhongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.verifyPopup1.dismiss();
        // The launch happens only when envMissing is true. Otherwise a toast shows the
        // plugin-initialisation failure with envValue appended.
        if (activity.envMissing) {
            Intent it = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(it, 100000);
        } else {
            ToastUtil.show("插件初始化失败:" + activity.envValue);
        }
    }
}
