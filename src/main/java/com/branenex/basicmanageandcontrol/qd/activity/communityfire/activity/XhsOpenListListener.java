/*
 * Click handler that opens XhsListActivity from XhsActivity's context; the current screen stays
 * open, since finish is not called.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.XhsListActivity;

class XhsOpenListListener implements View.OnClickListener {
    final XhsActivity activity;

    XhsOpenListListener(XhsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity.context, XhsListActivity.class));
    }
}
