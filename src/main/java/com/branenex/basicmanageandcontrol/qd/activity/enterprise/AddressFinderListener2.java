/*
 * Opens the AddressFinderbz screen when clicked, passing a "result" extra of "66" in a Bundle, and
 * waits for its reply through the activity's onActivityResult.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class AddressFinderListener2 implements View.OnClickListener {
    final RegisterDmxClubActivity activity;

    AddressFinderListener2(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity, AddressFinderbz.class);
        Bundle b = new Bundle();
        b.putString("result", "66");
        intent.putExtras(b);
        // Request code 0 is the value the activity's result handling must match to tell this reply
        // apart from the other screens it starts.
        this.activity.startActivityForResult(intent, 0);
    }
}
