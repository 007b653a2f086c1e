/*
 * Opens AddressFinderbz for a result with request code 0, passing the string "66" under the bundle
 * key "result".
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class YzcAddressFinderListener implements View.OnClickListener {
    final RegisterYzcActivity activity;

    YzcAddressFinderListener(RegisterYzcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressFinderbz.class);
        Bundle data = new Bundle();
        data.putString("result", "66");
        intent.putExtras(data);
        // Request code 0 comes back with this picker's result; this screen's other launches use
        // 1000, 190, 666666 and 100000.
        activity.startActivityForResult(intent, 0);
    }
}
