/*
 * Hides ZqmqjcryActivity's code popup, then either starts VideoActivity for a result under request
 * code 100000 or shows a toast that includes envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoClickListener implements View.OnClickListener {
    final ZqmqjcryActivity activity;

    VideoClickListener(ZqmqjcryActivity zqmqjcryActivity) {
        this.activity = zqmqjcryActivity;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed in both branches, before envMissing is checked.
        activity.codePopup.dismiss();
        // VideoActivity opens only when envMissing is true.
        if(activity.envMissing) {
            //视频认证
            Intent intent = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(intent,100000);
        }else{
            ToastUtil.showToast("插件初始化失败:"+ activity.envValue);
        }
    }
}
