/*
 * Click handler for RegisterSqxfzActivity that opens the AddressFinderbz picker. The extras hold
 * the string "66" under the key "result", and the activity waits for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class RegisterSqxfzAddressPickerListener implements View.OnClickListener {
    final RegisterSqxfzActivity activity;

    RegisterSqxfzAddressPickerListener(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Here the activity itself is the Intent's context, where the other listeners use
        // activity.context.
        intent.setClass(this.activity, AddressFinderbz.class);
        Bundle b = new Bundle();
        b.putString("result", "66");
        intent.putExtras(b);
        // The picker's answer returns to the activity under request code 0.
        this.activity.startActivityForResult(intent, 0);
    }
}
