/*
 * Closes the second verification popup. When envMissing is true, it starts VideoActivity under
 * request code 20000; otherwise it shows the plugin init failure with envValue appended.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class WeibaoVideoClickListener implements View.OnClickListener {
    final RegisterWeibaoActivity activity;

    WeibaoVideoClickListener(RegisterWeibaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.secondYzmPopup.dismiss();

        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            // Code 20000 is shared with WeibaoNfcDialogClickListener, so both results come back
            // under one code.
            activity.startActivityForResult(intent, 20000);
        } else {
            ToastUtil.show("插件初始化失败:" + activity.envValue);
        }
    }
}
