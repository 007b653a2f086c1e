/*
 * Click handler that opens the AddressFinderbz screen from the registration activity and waits for
 * its result, passing the string "66" under the key "result" in the extras Bundle.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class AddressPickerClickListener3 implements View.OnClickListener {
    final RegisterQitaActivity registerActivity;

    AddressPickerClickListener3(RegisterQitaActivity registerQitaActivity) {
        this.registerActivity = registerQitaActivity;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.registerActivity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        bundle.putString("result", "66");
        intent.putExtras(bundle);
        // Request code 0 is what the registration activity's onActivityResult sees for this
        // launch.
        this.registerActivity.startActivityForResult(intent, 0);
    }
}
