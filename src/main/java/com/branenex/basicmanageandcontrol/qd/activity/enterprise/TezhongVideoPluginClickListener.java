/*
 * Click handler that closes verifyPopup2 and opens VideoActivity with request code 20000, the same
 * code TezhongMainActivityClickListener uses.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class TezhongVideoPluginClickListener implements View.OnClickListener {
    RegisterTezhongActivity activity;

    TezhongVideoPluginClickListener(RegisterTezhongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyPopup2.dismiss();
        // VideoActivity starts only when envMissing is true. When it is false, the user gets a
        // toast with "插件初始化失败:" followed by envValue.
        if (activity.envMissing) {
            Intent it = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(it, 20000);
        } else {
            ToastUtil.show("插件初始化失败:" + activity.envValue);
        }
    }
}
