/*
 * Closes the verify popup, then either opens the OCR VideoActivity with request code 1000000 when
 * envMissing is true, or shows a toast that joins the init-failure text with envValue.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

/**
 * 打开OCR识别界面
 */
class VideoLaunchClickListener implements View.OnClickListener {
    final WsxxActivity activity;

    VideoLaunchClickListener(WsxxActivity wsxxActivity) {
        activity = wsxxActivity;
    }

    @Override
    public void onClick(View view) {
        // The popup is dismissed on both branches, before the check.
        activity.verifyPopup.dismiss();
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(intent, 1000000);
        } else {
            // envValue is appended to the message as its string form.
            ToastUtil.showToast((new StringBuilder("插件初始化失败:")).append(activity.envValue).toString());
        }
    }
}
