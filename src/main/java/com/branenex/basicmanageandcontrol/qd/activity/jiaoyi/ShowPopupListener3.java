/*
 * Shows the activity's popupWindow centred on its scrollView with zero offset. StartNfcListener
 * and StartVideoListener dismiss this same popup before they launch their screens.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.Gravity;
import android.view.View;

class ShowPopupListener3 implements View.OnClickListener {
    private final RegisterGuiHuanjyActivity activity;

    ShowPopupListener3(RegisterGuiHuanjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.showAtLocation(
                activity.scrollView, Gravity.CENTER, 0, 0);
    }
}
