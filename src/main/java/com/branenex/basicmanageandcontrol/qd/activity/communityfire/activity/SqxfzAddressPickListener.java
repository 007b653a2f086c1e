/*
 * Opens the AddressFinderbz screen for a result under request code 0, passing result "66" and
 * category 1 in the extras bundle.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

/**
 * 选择地址
 */
class SqxfzAddressPickListener implements View.OnClickListener {
    final SqxfzActivity activity;

    SqxfzAddressPickListener(SqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        bundle.putString("result", "66");
        bundle.putInt("category", 1);
        intent.putExtras(bundle);
        // The picked address comes back to SqxfzActivity's onActivityResult with request code 0,
        // which is how that callback can tell it apart from other results.
        activity.startActivityForResult(intent, 0);
    }
}
