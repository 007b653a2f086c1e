/*
 * Opens XfsListActivity on a tap and passes the activity's dzbm and dzmc as extras under the same
 * names. Both are read at tap time, so whatever values the activity holds then are the ones sent.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.list.XfsListActivity;

class OpenXfsListClickListener implements View.OnClickListener {
    final RegisterXfsActivity activity;

    OpenXfsListClickListener(RegisterXfsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, XfsListActivity.class);
        intent.putExtra("dzbm", activity.dzbm);
        intent.putExtra("dzmc", activity.dzmc);
        activity.startActivity(intent);
    }
}
