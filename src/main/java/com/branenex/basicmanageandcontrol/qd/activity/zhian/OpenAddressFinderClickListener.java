/*
 * Opens the AddressFinderbz screen for a result when the address view is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class OpenAddressFinderClickListener implements View.OnClickListener {
    final DetaileShipinActivity activity;

    OpenAddressFinderClickListener(DetaileShipinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        // Puts the fixed value "66" under "result" in the extras; AddressFinderbz reads it from
        // there.
        bundle.putString("result", "66");
        intent.putExtras(bundle);
        // The reply returns to the activity's result handler under request code 0.
        activity.startActivityForResult(intent, 0);
    }
}
