package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class HwbDismissListener implements View.OnClickListener {
    final RegisterHwbActivity hwbActivity;

    HwbDismissListener(RegisterHwbActivity registerHwbActivity) {
        this.hwbActivity = registerHwbActivity;
    }

    @Override
    public void onClick(View view) {
        // Closes the delete popup without deleting anything.
        this.hwbActivity.picDeletePopup.dismiss();
    }
}
