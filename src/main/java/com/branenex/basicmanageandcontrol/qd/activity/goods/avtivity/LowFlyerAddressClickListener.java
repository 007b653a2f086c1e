/*
 * Opens the AddressFinderbz picker for the low-flyer activity, passing result "66" and category 1
 * in a Bundle. The chosen address comes back to the activity's onActivityResult under request code
 * 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class LowFlyerAddressClickListener implements View.OnClickListener {
    final RegisterLowFlyerActivity activity;

    LowFlyerAddressClickListener(RegisterLowFlyerActivity registerLowFlyerActivity) {
        this.activity = registerLowFlyerActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        bundle.putString("result", "66");
        bundle.putInt("category", 1);
        intent.putExtras(bundle);
        this.activity.startActivityForResult(intent, 0);
    }
}
