/*
 * Closes the verification popup. When envMissing is true it starts VideoActivity for a result with
 * request code 100000. Otherwise it shows a plugin-initialisation-failed toast with envValue
 * appended, so the reason is visible.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class RegisterJiudianVideoListener implements View.OnClickListener {
    final RegisterJiudianActivity activity;

    RegisterJiudianVideoListener(RegisterJiudianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyPopup.dismiss();
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(intent, 100000);
        } else {
            ToastUtil.show("插件初始化失败:" + activity.envValue);
        }

    }
}
