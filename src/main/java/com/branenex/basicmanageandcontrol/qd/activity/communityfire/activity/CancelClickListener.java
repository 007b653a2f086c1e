/*
 * Click handler that closes XfzdzdActivity by calling finish(), with no save or prompt beforehand.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final XfzdzdActivity activity;

    CancelClickListener(XfzdzdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
