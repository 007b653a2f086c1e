package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Holds the value given at construction and passes it to deleteAttachment after closing
 * picDeletePopup.
 */
class HwbSelectAndDismissListener implements View.OnClickListener {
    final RegisterHwbActivity hwbActivity;
    private final String selectedValue;

    HwbSelectAndDismissListener(RegisterHwbActivity registerHwbActivity, String pkid) {
        this.hwbActivity = registerHwbActivity;
        this.selectedValue = pkid;
    }

    @Override
    public void onClick(View view) {
        this.hwbActivity.picDeletePopup.dismiss();
        this.hwbActivity.deleteAttachment(this.selectedValue);
    }
}
