/*
 * Cancel action for the attachment delete popup on RegisterDmxDanweiActivity: it only dismisses
 * picDeletePopup and leaves every attachment untouched.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DismissDialogListener3 implements View.OnClickListener {

    final RegisterDmxDanweiActivity danweiActivity;

    DismissDialogListener3(RegisterDmxDanweiActivity registerDmxDanweiActivity) {
        danweiActivity = registerDmxDanweiActivity;
    }

    @Override
    public void onClick(View v) {
        danweiActivity.picDeletePopup.dismiss();
    }
}
