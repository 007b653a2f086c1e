/*
 * Opens ZgdDetailActivity with ZgdActivity's current dzbm and dzmc, each under an extra of the
 * same name.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.lpb.ZgdDetailActivity;

class ZgdDetailFirstListener implements View.OnClickListener {
    final ZgdActivity activity;

    ZgdDetailFirstListener(ZgdActivity zgdActivity) {
        this.activity = zgdActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity.context, ZgdDetailActivity.class);
        // The fields are read at click time, so the values sent are those the activity holds then,
        // not when this listener was built.
        intent.putExtra("dzbm", this.activity.dzbm);
        intent.putExtra("dzmc", this.activity.dzmc);
        this.activity.startActivity(intent);
    }
}
