/*
 * Dismisses captchaPopup and, when activity.envMissing is true, starts VideoActivity for a result;
 * otherwise it shows a plug-in initialisation failure toast with activity.envValue appended.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class StartVideoCaptureClickListener implements View.OnClickListener {
    final RegisterClxxActivity activity;

    StartVideoCaptureClickListener(RegisterClxxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.captchaPopup.dismiss();
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            // 0xf4240 is 1000000 in decimal; onActivityResult must match this code to take the
            // video result.
            activity.startActivityForResult(intent, 0xf4240);
            return;
        } else {
            ToastUtil.show((new StringBuilder()).append("插件初始化失败:").append(activity.envValue).toString());
            return;
        }
    }
    }
