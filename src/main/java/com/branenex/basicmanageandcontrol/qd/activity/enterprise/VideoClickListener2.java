/*
 * Closes the identify popup, then either starts VideoActivity for a result or, when envMissing is
 * false, toasts a fixed message with envValue appended.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoClickListener2 implements View.OnClickListener {
    final RegisterYaodianActivity activity;

    VideoClickListener2(final RegisterYaodianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.identifyPopup.dismiss();
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            // Uses request code 20000, the same as the NFC option, so this result reaches
            // onActivityResult under a shared code.
            activity.startActivityForResult(intent, 20000);
        } else {
            ToastUtil.showToast("插件初始化失败:" + activity.envValue);
        }
    }
}
