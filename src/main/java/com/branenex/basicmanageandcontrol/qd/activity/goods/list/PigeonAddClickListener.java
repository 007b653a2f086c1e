/*
 * Opens RegisterPigeonActivity in "dj" mode and passes along the list activity's dzbm and dzmc
 * values.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterPigeonActivity;

class PigeonAddClickListener implements View.OnClickListener {
    final PigeonListActivity activity;

    PigeonAddClickListener(PigeonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // needRefresh is static on PigeonListActivity, so it is set to 1 for the class before the
        // registration screen starts.
        PigeonListActivity.needRefresh = 1;
        Intent intent = new Intent();
        intent.setClass(this.activity.context, RegisterPigeonActivity.class);
        intent.putExtra("type", "dj");
        intent.putExtra("dzbm", this.activity.dzbm);
        intent.putExtra("dzmc", this.activity.dzmc);
        this.activity.startActivity(intent);
    }
}
