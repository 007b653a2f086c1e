/*
 * Dismisses yzmDialog. When envMissing is true it starts the ocr package's VideoActivity for a
 * result under request code 100000; otherwise it shows a failure toast with envValue appended.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoLaunchClickListener implements View.OnClickListener {
    final RegisterXfzdzdActivity activity;

    VideoLaunchClickListener(RegisterXfzdzdActivity registerXfzdzdActivity) {
        this.activity = registerXfzdzdActivity;
    }

    @Override
    public void onClick(View v) {
        // VideoDialogClickListener makes the same check and differs only in its dialog and request
        // code.
        activity.yzmDialog.dismiss();
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(intent, 100000);
        } else {
            ToastUtil.showToast("插件初始化失败:" + activity.envValue);
        }
    }
}
