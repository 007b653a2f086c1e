/*
 * Dismisses secondYzmDialog. When envMissing is true it starts the ocr package's VideoActivity for
 * a result under request code 20000; otherwise it shows a failure toast with envValue appended.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoDialogClickListener implements View.OnClickListener {
    final RegisterXfzdzdActivity activity;

    VideoDialogClickListener(RegisterXfzdzdActivity registerXfzdzdActivity) {
        this.activity = registerXfzdzdActivity;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the check, so it goes away in both branches.
        activity.secondYzmDialog.dismiss();
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(intent, 20000);
        } else {
            ToastUtil.showToast("插件初始化失败:" + activity.envValue);
        }
    }
}
