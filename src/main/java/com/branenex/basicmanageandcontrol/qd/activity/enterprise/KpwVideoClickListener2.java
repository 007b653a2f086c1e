/*
 * Starts video verification from the second popup, but only when the activity's envMissing flag is
 * true.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

// 视频认证
class KpwVideoClickListener2 implements View.OnClickListener {
    final RegisterKpwActivity kpwActivity;

    KpwVideoClickListener2(RegisterKpwActivity activity) {
        kpwActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup closes in both branches, so when the check fails only the toast remains on
        // screen.
        kpwActivity.verifyPopup2.dismiss();
        if (kpwActivity.envMissing) {
            Intent Edit = new Intent(kpwActivity.context, VideoActivity.class);
            kpwActivity.startActivityForResult(Edit, 20000);
        } else {
            // envValue is appended to the fixed failure text, so the toast shows whatever the
            // activity stored there.
            ToastUtil.show("插件初始化失败:" + kpwActivity.envValue);
        }
    }
}
