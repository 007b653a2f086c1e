/*
 * Closes yzmPopup and, only when envMissing is true, opens VideoActivity for a result under
 * request code 100000; otherwise it shows a toast that includes envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoPluginClickListener implements View.OnClickListener {
    final RegisterZhongdianActivity activity;

    VideoPluginClickListener(RegisterZhongdianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup is closed before the check, so it closes in both branches.
        activity.yzmPopup.dismiss();
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(intent, 100000);
        } else {
            ToastUtil.showToast("插件初始化失败:" + activity.envValue);
        }
    }
}
