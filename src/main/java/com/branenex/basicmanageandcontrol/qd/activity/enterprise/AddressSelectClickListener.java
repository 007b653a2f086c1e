/*
 * Opens the AddressFinderbz screen from RegisterJiayouzActivity when the bound view is clicked,
 * passing the string "66" under the "result" key.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class AddressSelectClickListener implements View.OnClickListener {
    final RegisterJiayouzActivity activity;

    AddressSelectClickListener(RegisterJiayouzActivity a){
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        bundle.putString("result", "66");
        intent.putExtras(bundle);
        // Request code 0 routes the picked address back to the calling activity's
        // onActivityResult.
        activity.startActivityForResult(intent, 0);
    }
}
