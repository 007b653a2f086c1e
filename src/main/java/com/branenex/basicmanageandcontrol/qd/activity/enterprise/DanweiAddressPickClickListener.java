/*
 * Click handler that opens AddressFinderbz from the unit registration screen for a result, passing
 * a Bundle whose "result" string is "66".
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class DanweiAddressPickClickListener implements View.OnClickListener {
    final RegisterDmxDanweiActivity activity;

    DanweiAddressPickClickListener(RegisterDmxDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        bundle.putString("result", "66");
        intent.putExtras(bundle);
        // The chosen outcome comes back to RegisterDmxDanweiActivity under request code 0.
        activity.startActivityForResult(intent, 0);
    }

}
