/*
 * On click, dismisses yzmPopup and then does one of two things based on the activity's envMissing
 * flag. It either starts VideoActivity for a result under request code 100000, or shows a toast
 * that ends with activity.envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

// 视频识别按钮入口：只有插件初始化成功时才允许进入摄像页。
class SfdxVideoStartListener implements View.OnClickListener {
    final SfdxActivity activity;

    SfdxVideoStartListener(SfdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before the check, so it closes in both branches.
        activity.yzmPopup.dismiss();
        // VideoActivity is launched only when envMissing is true. When it is false, no activity
        // starts and only the toast is shown.
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(intent, 100000);
        } else {
            ToastUtil.show("插件初始化失败:" + activity.envValue);
        }
    }
}
