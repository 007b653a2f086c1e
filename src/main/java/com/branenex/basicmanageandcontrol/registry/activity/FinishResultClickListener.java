/*
 * Click handler that closes the RegisterResultActivity passed to its constructor by calling finish
 * on it, whichever view was clicked.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class FinishResultClickListener implements android.view.View.OnClickListener {

    final RegisterResultActivity activity;

    FinishResultClickListener(RegisterResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
