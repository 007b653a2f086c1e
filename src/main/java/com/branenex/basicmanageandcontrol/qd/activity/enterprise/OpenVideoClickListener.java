/*
 * Dismisses verifyPopup2 on RegisterDmxDanweiActivity and, when envMissing is true, starts
 * VideoActivity for a result; otherwise it shows a toast with envValue appended.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class OpenVideoClickListener implements View.OnClickListener {

    final RegisterDmxDanweiActivity danweiActivity;

    OpenVideoClickListener(RegisterDmxDanweiActivity registerDmxDanweiActivity) {
        danweiActivity = registerDmxDanweiActivity;
    }

    @Override
    public void onClick(View v) {
        danweiActivity.verifyPopup2.dismiss();
        if (danweiActivity.envMissing) {
            Intent intent = new Intent(danweiActivity.context, VideoActivity.class);
            // Request code 20000 is shared with the launch in OpenMainClickListener.
            danweiActivity.startActivityForResult(intent, 20000);
        } else {
            ToastUtil.showToast("插件初始化失败:" + danweiActivity.envValue);
        }
    }
}
