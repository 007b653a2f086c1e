/*
 * Click handler that closes its RegisterActivity by calling finish on the activity it was given at
 * construction.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class FinishClickListener implements android.view.View.OnClickListener {

    final RegisterActivity activity;

    FinishClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
