/*
 * Dismisses the verify popup. When the activity's envMissing flag is true it starts VideoActivity
 * for a result under request code 1000000. When the flag is false it shows a plugin-initialisation
 * failure toast with envValue appended.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class LowFlyerVideoClickListener implements View.OnClickListener {
    final RegisterLowFlyerActivity activity;

    LowFlyerVideoClickListener(RegisterLowFlyerActivity registerLowFlyerActivity) {
        this.activity = registerLowFlyerActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.verifyPopup.dismiss();
        if (this.activity.envMissing) {
            this.activity.startActivityForResult(new Intent(this.activity.context, VideoActivity.class), 1000000);
        } else {
            ToastUtil.showToast("插件初始化失败:" + this.activity.envValue);
        }
    }
}
