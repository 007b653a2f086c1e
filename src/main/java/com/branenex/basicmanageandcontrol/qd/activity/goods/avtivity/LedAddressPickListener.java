/*
 * Starts AddressFinderbz for a result from RegisterLedActivity. The reply returns to that activity
 * under request code 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class LedAddressPickListener implements View.OnClickListener {

    final RegisterLedActivity activity;

    LedAddressPickListener(RegisterLedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        // The Bundle carries one string extra and one int extra. putExtras copies them into the
        // intent before it is started.
        bundle.putString("result", "66");
        bundle.putInt("category", 1);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
    }
}
