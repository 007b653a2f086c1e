package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class HwbVideoStartListener implements View.OnClickListener {
    final RegisterHwbActivity hwbActivity;

    HwbVideoStartListener(RegisterHwbActivity registerHwbActivity) {
        this.hwbActivity = registerHwbActivity;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before either branch, so the popup closes whether the video screen opens or
        // only the toast appears.
        this.hwbActivity.verifyPopup.dismiss();
        if (this.hwbActivity.envMissing) {
            // The result returns under request code 100000.
            this.hwbActivity.startActivityForResult(new Intent(this.hwbActivity.context,
                    VideoActivity.class), 100000);
            return;
        }
        ToastUtil.showToast("插件初始化失败:" + this.hwbActivity.envValue);
    }
}
