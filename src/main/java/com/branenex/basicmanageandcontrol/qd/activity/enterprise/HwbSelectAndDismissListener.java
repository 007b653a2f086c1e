package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Holds the pkid given at construction and passes it to deleteAttachment after closing
 * picDeletePopup.
 */
class HwbSelectAndDismissListener implements View.OnClickListener {
    final RegisterHwbActivity hwbActivity;
    private final String pkid;

    HwbSelectAndDismissListener(RegisterHwbActivity registerHwbActivity, String pkid) {
        this.hwbActivity = registerHwbActivity;
        this.pkid = pkid;
    }

    @Override
    public void onClick(View view) {
        this.hwbActivity.picDeletePopup.dismiss();
        this.hwbActivity.deleteAttachment(this.pkid);
    }
}
