/*
 * Click handler that opens the AddressFinderbz screen with a "result" extra, so its reply comes
 * back to DetaileTezhongActivity's result callback under request code 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class AddressPickClickListener implements View.OnClickListener {

    final DetaileTezhongActivity activity;

    AddressPickClickListener(DetaileTezhongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressFinderbz.class);
        Bundle b = new Bundle();
        b.putString("result", "66");
        intent.putExtras(b);
        // Request code 0 keeps this reply apart from the codes 3 and 190 used by the camera and
        // NFC listeners.
        activity.startActivityForResult(intent, 0);
    }

}
