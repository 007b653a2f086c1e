/*
 * Closes the yzm popup on the RegisterBaoanActivity. When envMissing is true it opens
 * VideoActivity for a result with request code 100000. Otherwise it shows a toast with envValue
 * appended to the plugin-initialisation failure text.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoClickListener implements View.OnClickListener {
    final RegisterBaoanActivity registerActivity;

    VideoClickListener(RegisterBaoanActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void onClick(View v) {
        registerActivity.yzmPopup.dismiss();
        if (registerActivity.envMissing) {
            Intent intent = new Intent(registerActivity.context, VideoActivity.class);
            registerActivity.startActivityForResult(intent, 100000);
        } else {
            // envValue is concatenated as it is, so a null value appears as "null" in the toast.
            String message = "插件初始化失败:" + registerActivity.envValue;
            ToastUtil.show(message);
        }
    }
}
