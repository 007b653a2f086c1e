/*
 * Closes the second popup. When envMissing is true it opens the video screen for a result with
 * request code 20000, and otherwise it shows a toast with envValue appended.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

/**
 * 弹窗视频点击事件
 */
class VideoClickListener5 implements View.OnClickListener {

    final RegisterYzcActivity activity;

    VideoClickListener5(RegisterYzcActivity registerYzcActivity) {
        this.activity = registerYzcActivity;
    }

    /**
     * 点击视频按钮
     */
    @Override
    public void onClick(View v) {
        // The popup is dismissed before the flag is checked, so it closes in both branches.
        activity.yzmPopup2.dismiss();
        if (activity.envMissing) {
            Intent videoIntent = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(videoIntent, 20000);
        } else {
            ToastUtil.show("插件初始化失败:" + activity.envValue);
        }
    }

}
