/*
 * Closes the activity's captchaPopup, then either reports a plugin start-up failure with envValue
 * or opens VideoActivity for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoClickListener3 implements View.OnClickListener {

    //主类
    final RegisterYuangongActivity activity;

    VideoClickListener3(RegisterYuangongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.captchaPopup.dismiss();
        // VideoActivity opens only when envMissing is true, and when it is false the toast shows
        // envValue instead.
        if (!activity.envMissing) {
            ToastUtil.show("插件初始化失败:" + activity.envValue);
        } else {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(intent, 1000000); //此处的数字为请求码,当后面回调的时候用
        }
    }
}
