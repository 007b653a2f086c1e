/*
 * Closes its RegisterXfsActivity by calling finish, whichever view this click handler is attached
 * to.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class FinishXfsClickListener implements View.OnClickListener {
    private final RegisterXfsActivity activity;

    FinishXfsClickListener(RegisterXfsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
