/*
 * Closes yzmPopup2, then, depending on envMissing, either starts VideoActivity for a result under
 * request code 20000 or toasts a plugin-initialization failure message that ends with envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

    class OpenVideoClickListener2 implements View.OnClickListener {
    final RegisterTzsActivity activity;

    OpenVideoClickListener2(RegisterTzsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.yzmPopup2.dismiss();
        // VideoActivity starts only when envMissing is true; when it is false, the toast shows
        // envValue and nothing is launched.
        if (activity.envMissing) {
            Intent in = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(in, 20000);
        } else {
            ToastUtil.show("插件初始化失败:" + activity.envValue);
        }

    }
}
