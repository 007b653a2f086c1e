/*
 * Starts AddressFinderbz for a result, handing it a Bundle whose "result" key holds the string
 * "66".
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

/** Launches the address picker. */
class TuchanAddressClickListener implements View.OnClickListener {

    final RegisterTuchanActivity activity;

    TuchanAddressClickListener(RegisterTuchanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        i.setClass(activity, AddressFinderbz.class);
        Bundle b = new Bundle();
        b.putString("result", "66");
        i.putExtras(b);
        // Request code 0 keeps this reply apart from the 1000, 666666 and 100000 requests that the
        // other Tuchan listeners start.
        activity.startActivityForResult(i, 0);
    }
}
