/*
 * Handles the video button in the apparatus activity's code popup. It closes the popup, then
 * either starts the video capture screen or shows a toast with the plugin error text, depending on
 * the activity's envMissing flag.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

/** 视频采集弹窗按钮点击事件 */
class ApparatusVideoClickListener implements View.OnClickListener {

    final RegisterApparatusActivity apparatusActivity;

    /**
     * @param activity 所属的 RegisterApparatusActivity
     */
    ApparatusVideoClickListener(RegisterApparatusActivity activity) {
        this.apparatusActivity = activity;
    }

    /**
     * 关闭弹窗后，依据插件状态开启视频采集或提示初始化错误。
     */
    @Override
    public void onClick(View view) {
        // The popup is dismissed before the branch, so it closes in both cases.
        apparatusActivity.codePopup.dismiss();
        if (apparatusActivity.envMissing) {
            Intent intent = new Intent(apparatusActivity.context, VideoActivity.class);
            // Request code 1000000 identifies the video result when it returns to the activity.
            apparatusActivity.startActivityForResult(intent, 1000000);
        } else {
            // 插件未就绪，提示用户插件初始化失败及原因
            ToastUtil.showToast("插件初始化失败:" + apparatusActivity.envValue);
        }
    }
}
