/*
 * Click handler for the add button of XfzdzdListActivity. It sets the static reload flag and opens
 * XfzdzdActivity in "dj" mode, without passing an id.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.XfzdzdActivity;

class XfzdzdAddClickListener implements View.OnClickListener {
    final XfzdzdListActivity activity;

    XfzdzdAddClickListener(XfzdzdListActivity xfzdzdListActivity) {
        this.activity = xfzdzdListActivity;
    }

    @Override
    public void onClick(View view) {
        XfzdzdListActivity.reloadFlag = 1;
        Intent intent = new Intent();
        intent.setClass(activity.context, XfzdzdActivity.class);
        intent.putExtra("type", "dj");
        activity.startActivity(intent);
    }
}
