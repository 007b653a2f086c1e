/*
 * Click listener that closes the ZgdInfoActivity it was built with by calling finish() on it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ZgdInfoActivity activity;

    CloseClickListener(ZgdInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
