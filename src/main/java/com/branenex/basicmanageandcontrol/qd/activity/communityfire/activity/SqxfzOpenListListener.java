/*
 * Opens SqxfzListActivity without extras and without finishing SqxfzActivity, so the form stays on
 * the back stack beneath the list.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.SqxfzListActivity;

/**
 * 打开列表
 */
class SqxfzOpenListListener implements View.OnClickListener {
    final SqxfzActivity activity;

    SqxfzOpenListListener(SqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This is a plain forward navigation, and no result is expected back.
        Intent intent = new Intent(activity.context, SqxfzListActivity.class);
        activity.startActivity(intent);
    }
}
