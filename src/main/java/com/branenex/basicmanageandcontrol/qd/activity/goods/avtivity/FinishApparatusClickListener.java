/*
 * Closes its RegisterApparatusActivity by calling finish, whichever view this click handler is
 * attached to.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class FinishApparatusClickListener implements View.OnClickListener {
    private final RegisterApparatusActivity activity;

    FinishApparatusClickListener(RegisterApparatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
