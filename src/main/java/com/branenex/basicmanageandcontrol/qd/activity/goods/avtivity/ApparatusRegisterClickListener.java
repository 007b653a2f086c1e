/*
 * Forwards a click to deleteDetail on the RegisterApparatusActivity it was built with, keeping no
 * state beyond that reference.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class ApparatusRegisterClickListener implements View.OnClickListener {
    final RegisterApparatusActivity activity;

    ApparatusRegisterClickListener(RegisterApparatusActivity registerApparatusActivity) {
        this.activity = registerApparatusActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.deleteDetail();
    }
}
