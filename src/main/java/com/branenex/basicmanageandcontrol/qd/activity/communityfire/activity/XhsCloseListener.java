/*
 * Click handler that closes the current XhsActivity by calling its finish method; it holds no
 * state beyond that reference.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class XhsCloseListener implements View.OnClickListener {
    final XhsActivity activity;

    XhsCloseListener(XhsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
