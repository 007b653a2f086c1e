/*
 * Opens ZgdDetailActivity with ZgdActivity's dzbm and dzmc under the keys "dzbm" and "dzmc", the
 * same action as ZgdDetailFirstListener's click.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.lpb.ZgdDetailActivity;

class ZgdDetailSecondListener implements View.OnClickListener {
    final ZgdActivity activity;

    ZgdDetailSecondListener(ZgdActivity zgdActivity) {
        this.activity = zgdActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity.context, ZgdDetailActivity.class);
        // The values are read when the view is clicked, so any later changes to dzbm or dzmc are
        // what the detail screen receives.
        intent.putExtra("dzbm", this.activity.dzbm);
        intent.putExtra("dzmc", this.activity.dzmc);
        this.activity.startActivity(intent);
    }
}
