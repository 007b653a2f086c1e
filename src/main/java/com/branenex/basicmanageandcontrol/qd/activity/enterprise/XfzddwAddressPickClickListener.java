/*
 * Opens AddressFinderbz for a result under request code 0. It passes a Bundle whose result key
 * holds the string "66".
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class XfzddwAddressPickClickListener implements View.OnClickListener {
    final RegisterXfzddwActivity activity;

    XfzddwAddressPickClickListener(RegisterXfzddwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressFinderbz.class);
        Bundle bd = new Bundle();
        // The value is stored as a String, so the receiver must read it with getString, not
        // getInt.
        bd.putString("result", "66");
        intent.putExtras(bd);
        activity.startActivityForResult(intent, 0);
    }
}
