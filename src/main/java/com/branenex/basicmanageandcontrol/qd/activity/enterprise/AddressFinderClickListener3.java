/*
 * Click handler on RegisterHospitalActivity that starts AddressFinderbz for a result. The Intent
 * carries a Bundle whose "result" entry is the string "66".
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class AddressFinderClickListener3 implements View.OnClickListener {
    final RegisterHospitalActivity activity;

    AddressFinderClickListener3(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent jumpToAddress = new Intent();
        jumpToAddress.setClass(this.activity, AddressFinderbz.class);
        Bundle cityKey = new Bundle();
        cityKey.putString("result", "66");
        jumpToAddress.putExtras(cityKey);
        // The activity's onActivityResult must check for request code 0 to pick up what
        // AddressFinderbz sends back.
        this.activity.startActivityForResult(jumpToAddress, 0);
    }
}
