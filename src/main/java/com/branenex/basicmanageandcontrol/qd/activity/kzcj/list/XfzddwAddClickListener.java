/*
 * Click handler for the add button of XfzddwListActivity. It sets the reload flag and opens
 * XfzddwActivity in "dj" mode, without passing an id.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.XfzddwActivity;

class XfzddwAddClickListener implements View.OnClickListener {
    final XfzddwListActivity activity;

    XfzddwAddClickListener(XfzddwListActivity xfzddwListActivity) {
        this.activity = xfzddwListActivity;
    }

    @Override
    public void onClick(View view) {
        // reloadFlag is static, so every XfzddwListActivity instance sees this value.
        XfzddwListActivity.reloadFlag = 1;
        Intent intent = new Intent();
        intent.setClass(activity.context, XfzddwActivity.class);
        intent.putExtra("type", "dj");
        activity.startActivity(intent);
    }
}
