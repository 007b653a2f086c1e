package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class HwbVideoPopupListener implements View.OnClickListener {
    final RegisterHwbActivity hwbActivity;

    HwbVideoPopupListener(RegisterHwbActivity registerHwbActivity) {
        this.hwbActivity = registerHwbActivity;
    }

    @Override
    public void onClick(View view) {
        this.hwbActivity.verifyPopup2.dismiss();
        // The popup is closed before this check, so it is gone in both branches.
        if (this.hwbActivity.envMissing) {
            this.hwbActivity.startActivityForResult(new Intent(this.hwbActivity.context,
                    VideoActivity.class), 20000);
            return;
        }
        ToastUtil.showToast("插件初始化失败:" + this.hwbActivity.envValue);
    }
}
