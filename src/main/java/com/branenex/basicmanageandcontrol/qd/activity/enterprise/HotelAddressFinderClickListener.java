/*
 * Opens AddressFinderbz for a result, passing a bundle whose result entry is the string 66, and
 * leaves the picked address to come back through onActivityResult.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class HotelAddressFinderClickListener implements View.OnClickListener {
    final RegisterHotelActivity activity;

    HotelAddressFinderClickListener(RegisterHotelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        // The value 66 travels as a String extra under the key result, not as an int.
        bundle.putString("result", "66");
        intent.putExtras(bundle);
        // Request code 0 marks this return when the result reaches the activity.
        activity.startActivityForResult(intent, 0);
    }
}
