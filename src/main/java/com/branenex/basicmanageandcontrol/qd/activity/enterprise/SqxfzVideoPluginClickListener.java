/*
 * Click handler that closes verifyPopup2 and tries to open VideoActivity for a result with request
 * code 20000. SqxfzMainActivityClickListener uses the same code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class SqxfzVideoPluginClickListener implements View.OnClickListener {
    RegisterSqxfzActivity activity;

    SqxfzVideoPluginClickListener(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyPopup2.dismiss();

        // VideoActivity starts only when envMissing is true. When it is false, a toast reports
        // that the plugin failed to initialise, followed by envValue.
        if (activity.envMissing) {
            Intent it = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(it, 20000);
        } else {
            ToastUtil.show("插件初始化失败:" + activity.envValue);
        }
    }
}
