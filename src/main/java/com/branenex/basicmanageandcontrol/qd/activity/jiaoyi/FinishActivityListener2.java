/*
 * Closes the RegisterGuiHuanjyActivity passed in at construction by calling its finish() on any
 * click of the view this listener is attached to.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class FinishActivityListener2 implements View.OnClickListener {
    private final RegisterGuiHuanjyActivity activity;

    FinishActivityListener2(RegisterGuiHuanjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
