/*
 * Click handler that starts XfzddwListActivity from XfzddwActivity's context with no extras; the
 * current activity is not finished, so it stays on the back stack below the list.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.XfzddwListActivity;

class OpenXfzddwListClickListener implements View.OnClickListener {

    final XfzddwActivity activity;

    OpenXfzddwListClickListener(XfzddwActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity.context, XfzddwListActivity.class);
        activity.startActivity(intent);
    }

}
