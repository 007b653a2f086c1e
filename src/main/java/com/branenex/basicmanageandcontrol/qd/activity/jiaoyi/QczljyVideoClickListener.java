/*
 * Dismisses the activity's popup. When the activity's envMissing flag is true it starts
 * VideoActivity for a result with request code 1000000. Otherwise it shows a toast that appends
 * envValue to the plugin-initialisation failure text.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

/**
 * RegisterQczljyActivity 的内部类组合式View.OnClickListener类 功能：视频拍照或录像事件
 */
class QczljyVideoClickListener implements View.OnClickListener {
    final RegisterQczljyActivity activity;

    QczljyVideoClickListener(RegisterQczljyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 关闭pop
        activity.popupWindow.dismiss();

        // 初始化成功
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            // 视频拍照宏定义1000000
            activity.startActivityForResult(intent, 1000000);
        } else {
            ToastUtil.show("插件初始化失败:" + activity.envValue);
        }
    }
}
