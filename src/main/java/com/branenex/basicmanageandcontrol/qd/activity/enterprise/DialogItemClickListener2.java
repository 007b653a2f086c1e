package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Confirm button of the picture delete popup. It closes the popup, then deletes the attachment
 * given at construction.
 */
class DialogItemClickListener2 implements View.OnClickListener {

    final RegisterDmxDanweiActivity danweiActivity;
    private final String itemText;

    DialogItemClickListener2(RegisterDmxDanweiActivity registerDmxDanweiActivity, String item) {
        danweiActivity = registerDmxDanweiActivity;
        itemText = item;
    }

    @Override
    public void onClick(View v) {
        danweiActivity.picDeletePopup.dismiss();
        danweiActivity.deleteAttachment(itemText);
    }
}
