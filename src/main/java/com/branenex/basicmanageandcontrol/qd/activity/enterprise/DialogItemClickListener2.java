/*
 * Confirms deletion of one attachment: closes picDeletePopup on RegisterDmxDanweiActivity, then
 * asks that activity to delete the attachment whose pkid was bound when this listener was built.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DialogItemClickListener2 implements View.OnClickListener {

    final RegisterDmxDanweiActivity danweiActivity;
    private final String pkid;

    DialogItemClickListener2(RegisterDmxDanweiActivity registerDmxDanweiActivity, String pkid) {
        danweiActivity = registerDmxDanweiActivity;
        this.pkid = pkid;
    }

    @Override
    public void onClick(View v) {
        danweiActivity.picDeletePopup.dismiss();
        danweiActivity.deleteAttachment(pkid);
    }
}
