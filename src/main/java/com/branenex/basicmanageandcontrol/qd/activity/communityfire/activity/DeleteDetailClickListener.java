/*
 * Click handler that forwards to XfzdzdActivity.deleteDetail(); it holds nothing but the activity
 * reference.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class DeleteDetailClickListener implements View.OnClickListener {

    final XfzdzdActivity activity;

    DeleteDetailClickListener(XfzdzdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteDetail();
    }

}
