/*
 * Click handler that starts XfzdzdListActivity from XfzdzdActivity's context with no extras; the
 * current activity is not finished, so it stays on the back stack below the list.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.XfzdzdListActivity;

class OpenXfzdzdListClickListener implements View.OnClickListener {

    final XfzdzdActivity activity;

    OpenXfzdzdListClickListener(XfzdzdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, XfzdzdListActivity.class);
        activity.startActivity(intent);
    }
}
