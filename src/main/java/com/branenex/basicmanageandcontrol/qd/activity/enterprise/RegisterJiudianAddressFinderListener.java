/*
 * Opens the AddressFinderbz screen for a result with request code 0, passing the string "66" under
 * the "result" key. The chosen address comes back through RegisterJiudianActivity's result
 * callback under that code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class RegisterJiudianAddressFinderListener implements View.OnClickListener {
    final RegisterJiudianActivity activity;

    RegisterJiudianAddressFinderListener(RegisterJiudianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        bundle.putString("result", "66");
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
    }
}
