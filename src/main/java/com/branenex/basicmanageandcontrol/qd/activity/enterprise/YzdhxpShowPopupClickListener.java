/*
 * Shows verifyPopup, whose item opens the nfc MainActivity under code 190.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

/*点击验证码弹出popup*/
class YzdhxpShowPopupClickListener implements View.OnClickListener{
     final RegisterYzdhxpActivity activity;

    YzdhxpShowPopupClickListener(RegisterYzdhxpActivity activity){
        this.activity=activity;
    }

    /**
     * 点击显示popup
     */
    @Override
    public void onClick(View view) {
        // contentScroll only anchors the popup to its window, and the zero offsets keep the popup
        // exactly centred.
        activity.verifyPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
