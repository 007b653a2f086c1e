/*
 * Opens AddressFinderbz when its view is tapped, putting a "result" extra of "66" in the Intent
 * and using startActivityForResult, so the finder's reply returns to the owning
 * DetaileYulecsActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class AddressClickListener implements View.OnClickListener {
    final DetaileYulecsActivity activity;

    AddressClickListener(DetaileYulecsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(AddressClickListener.this.activity, AddressFinderbz.class);
        Bundle data = new Bundle();
        data.putString("result", "66");
        intent.putExtras(data);
        // Request code 0 keeps this reply apart from the activity's other requests in this
        // package, which use 3, 190 and 100000.
        AddressClickListener.this.activity.startActivityForResult(intent, 0);
    }
}
