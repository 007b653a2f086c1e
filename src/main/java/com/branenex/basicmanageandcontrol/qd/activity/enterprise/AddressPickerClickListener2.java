/*
 * Opens the AddressFinderbz screen from RegisterJdwlyActivity on tap, sending a "result" extra in
 * a Bundle and waiting for its answer under request code 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class AddressPickerClickListener2 implements View.OnClickListener {
    final RegisterJdwlyActivity activity;
    AddressPickerClickListener2(RegisterJdwlyActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
            Intent intent = new Intent();
            intent.setClass(activity, AddressFinderbz.class);
            Bundle bundle = new Bundle();
            bundle.putString("result", "66");
            intent.putExtras(bundle);
            // The screen is started from the activity itself, so the reply arrives in that
            // activity's onActivityResult under code 0.
            activity.startActivityForResult(intent, 0);
        }
}
