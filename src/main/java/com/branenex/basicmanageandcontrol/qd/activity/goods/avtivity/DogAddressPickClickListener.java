/*
 * Starts the address finder for a result under request code 0. A bundle carries "result" set to
 * the string "66" and "category" set to 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class DogAddressPickClickListener implements View.OnClickListener {
    final RegisterDogActivity activity;

    DogAddressPickClickListener(RegisterDogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressFinderbz.class);
        Bundle b = new Bundle();
        b.putString("result", "66");
        b.putInt("category", 1);
        intent.putExtras(b);
        // By the Android result contract, the picked address comes back through the activity's
        // onActivityResult with request code 0.
        activity.startActivityForResult(intent, 0);
    }
}
