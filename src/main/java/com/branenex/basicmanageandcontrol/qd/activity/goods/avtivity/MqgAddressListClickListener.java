/*
 * Opens MqgListActivity for the activity's current address, passing its dzbm and dzmc fields as
 * extras under the same names.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.list.MqgListActivity;

class MqgAddressListClickListener implements View.OnClickListener {
    final RegisterMqgActivity registerMqgActivity;

    MqgAddressListClickListener(RegisterMqgActivity registerMqgActivity) {
        this.registerMqgActivity = registerMqgActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(registerMqgActivity.context,
                                   MqgListActivity.class);
        // Both fields are read at click time, so the list uses whatever address the activity holds
        // at that point.
        intent.putExtra("dzbm", registerMqgActivity.dzbm);
        intent.putExtra("dzmc", registerMqgActivity.dzmc);
        registerMqgActivity.startActivity(intent);
    }
}
