package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Confirms deletion of the picture whose id was captured at construction.
 */
class DismissAndInvokeClickListener implements View.OnClickListener {
    final RegisterZhongdianActivity activity;
    private final String text;

    DismissAndInvokeClickListener(RegisterZhongdianActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before logoff runs.
        activity.picDelPopup.dismiss();
        activity.logoff(text);
    }
}
