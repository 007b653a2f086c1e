/*
 * Opens YuangongListActivity for the unit held in activity.id, which is passed as the "dwbm"
 * extra.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class YuangongListClickListener4 implements View.OnClickListener {
    final RegisterJiayouzActivity activity;

    YuangongListClickListener4(RegisterJiayouzActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, YuangongListActivity.class);
        intent.putExtra("dwbm", activity.id);

        // This is a plain startActivity, unlike the other launches here, so no result comes back
        // to the registration screen.
        activity.startActivity(intent);
    }
}
