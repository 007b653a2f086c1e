/*
 * Closes the verify popup. When envMissing is true, it starts PassCameraActivity with request code
 * 200000; otherwise it shows a plugin-initialisation failure toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.PassCameraActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class PassCameraOpenListener implements View.OnClickListener {
    final RegisterForeignerActivity activity;

    PassCameraOpenListener(RegisterForeignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.verifyPopup.dismiss();
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, PassCameraActivity.class);
            activity.startActivityForResult(intent, 200000);
        } else {
            // The toast appends envValue, so the user sees the value held by the activity.
            ToastUtil.show("插件初始化失败:" + activity.envValue);
        }
    }
}
