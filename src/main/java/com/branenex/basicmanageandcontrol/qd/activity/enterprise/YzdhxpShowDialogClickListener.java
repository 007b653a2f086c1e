/*
 * Shows verifyPopup2, whose items lead to face alignment, the nfc MainActivity and VideoActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

/*点击选择图标时显示popup*/
class YzdhxpShowDialogClickListener implements View.OnClickListener{
     final RegisterYzdhxpActivity activity;

    YzdhxpShowDialogClickListener(RegisterYzdhxpActivity activity){
        this.activity=activity;
    }

    /**
     * 点击上传附件
     */
    @Override
    public void onClick(View view) {
        // contentScroll supplies the window to attach to, and Gravity.CENTER with zero offsets
        // centres the popup in it.
        activity.verifyPopup2.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
