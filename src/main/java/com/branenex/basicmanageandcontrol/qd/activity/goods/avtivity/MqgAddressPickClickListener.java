/*
 * Starts the AddressFinderbz screen with a bundle holding result "66" and category 1, and waits
 * for its reply under request code 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class MqgAddressPickClickListener implements View.OnClickListener {
    final RegisterMqgActivity registerMqgActivity;

    MqgAddressPickClickListener(RegisterMqgActivity registerMqgActivity) {
        this.registerMqgActivity = registerMqgActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(registerMqgActivity,
                        AddressFinderbz.class);
        Bundle bundle = new Bundle();
        bundle.putString("result", "66");
        bundle.putInt("category", 1);
        intent.putExtras(bundle);
        // The chosen address comes back to the activity's onActivityResult with request code 0.
        registerMqgActivity.startActivityForResult(intent, 0);
    }
}
