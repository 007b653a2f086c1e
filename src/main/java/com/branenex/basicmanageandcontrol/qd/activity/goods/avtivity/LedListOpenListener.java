/*
 * Opens LedListActivity, passing the activity's dzbm and dzmc values as extras under the same
 * names.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.list.LedListActivity;

class LedListOpenListener implements View.OnClickListener {

    final RegisterLedActivity activity;

    LedListOpenListener(RegisterLedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, LedListActivity.class);
        // Both values are read when the click happens, so they are whatever the activity holds at
        // that moment.
        intent.putExtra("dzbm", activity.dzbm);
        intent.putExtra("dzmc", activity.dzmc);
        activity.startActivity(intent);
    }
}
