/*
 * Closes the declaration screen when the back button is pressed, without submitting anything.
 */
package com.branenex.basicmanageandcontrol.qd.activity.fbzdz;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {

    final FbzdzsbActivity activity;

    FinishOnClickListener(FbzdzsbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
