/*
 * Handles the video item of the portrait popup yzmPopupTwo. The popup is closed first. Then
 * VideoActivity is started or a plugin-initialisation error is shown, depending on envMissing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

// 视频拍摄按钮触摸行为事监听器
class RegisterJdwlyVideoListener implements View.OnClickListener {

    private final RegisterJdwlyActivity registerActivity;

    RegisterJdwlyVideoListener(RegisterJdwlyActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void onClick(View v) {
        registerActivity.yzmPopupTwo.dismiss();
        // VideoActivity starts only when envMissing is true. Otherwise the toast appends envValue
        // to the failure message.
        if (registerActivity.envMissing) {
            Intent intent = new Intent(registerActivity.context, VideoActivity.class);
            // Request code 20000 is the same one used by RegisterJdwlyNfcPopupListener.
            registerActivity.startActivityForResult(intent, 20000);
        } else {
            ToastUtil.showToast("插件初始化失败:" + registerActivity.envValue);
        }
    }

}
