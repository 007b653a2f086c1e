/*
 * Closes the RegisterYzcActivity screen when clicked, with no save or confirmation step.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class YzcFinishListener implements View.OnClickListener {
    final RegisterYzcActivity activity;

    YzcFinishListener(RegisterYzcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
