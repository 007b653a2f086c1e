/*
 * Opens the AddressFinderbz screen for a result, passing a bundle that holds result "66" and
 * category 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class OpenAddressFinderClickListener implements View.OnClickListener {
    final RegisterClxxActivity activity;

    OpenAddressFinderClickListener(RegisterClxxActivity registerClxxActivity) {
        activity = registerClxxActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity,AddressFinderbz.class);
        Bundle bundle = new Bundle();
        bundle.putString("result", "66");
        bundle.putInt("category", 1);
        intent.putExtras(bundle);
        // Request code 0 is what the activity's onActivityResult must match to take this reply;
        // the same activity uses 190 for the NFC screen and 0xf4240 for video capture.
        activity.startActivityForResult(intent, 0);

    }
}
