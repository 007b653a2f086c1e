/*
 * Opens the address finder when the foreigner registration screen's view is clicked, so that the
 * picked address comes back through that activity's onActivityResult.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class AddressPickClickListener implements View.OnClickListener {
    final RegisterForeignerActivity activity;

    AddressPickClickListener(RegisterForeignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The intent names AddressFinderbz by class, so it goes straight to that screen and no
        // intent filter is involved.
        Intent intent = new Intent();
        intent.setClass(this.activity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        // Passes "result" set to "66" and "category" 1 to AddressFinderbz; the picked address
        // returns under request code 0.
        bundle.putInt("category", 1);
        bundle.putString("result", "66");
        intent.putExtras(bundle);
        this.activity.startActivityForResult(intent, 0);
    }
}
