/*
 * Opens XhsActivity with type "dj" when XhsListActivity's add view is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.XhsActivity;

class XhsAddClickListener implements View.OnClickListener {
    final XhsListActivity activity;


    XhsAddClickListener(XhsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // needRefresh is a static field, so the value 1 is shared by every XhsListActivity
        // instance; it is set before XhsActivity starts.
        XhsListActivity.needRefresh = 1;
        Intent it = new Intent();
        it.setClass(activity.context, XhsActivity.class);
        it.putExtra("type", "dj");
        activity.startActivity(it);

    }
}
