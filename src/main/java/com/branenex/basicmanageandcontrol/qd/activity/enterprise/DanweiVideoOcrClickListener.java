/*
 * From the verification popup, closes the popup. When the activity's envMissing flag is true, it
 * starts VideoActivity for a result under request code 100000; otherwise it shows a
 * plugin-initialization failure toast with envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class DanweiVideoOcrClickListener implements View.OnClickListener {
    final RegisterNopersonDanweiActivity activity;

    DanweiVideoOcrClickListener(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.yzmPopup.dismiss();
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(intent, 100000);
            return;
        }
        // envValue is appended as is, so a null value appears as the text "null".
        ToastUtil.show("插件初始化失败:" + activity.envValue);
    }
}
