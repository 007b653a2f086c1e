/*
 * Opens the AddressFinderbz screen from RegisterNopersonDanweiActivity when the bound view is
 * clicked, and waits for its answer in the activity's onActivityResult.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class AddressFinderClickListener4 implements View.OnClickListener {
    final RegisterNopersonDanweiActivity activity;

    AddressFinderClickListener4(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        // The extra is a String under key "result", so a receiver must read it with getString, not
        // getInt.
        bundle.putString("result", "66");
        intent.putExtras(bundle);
        // Request code 0 is the code the activity's onActivityResult receives for this launch.
        activity.startActivityForResult(intent, 0);
    }
}
