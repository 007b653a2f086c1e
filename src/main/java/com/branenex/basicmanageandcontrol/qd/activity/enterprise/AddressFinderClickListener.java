/*
 * Opens the AddressFinderbz screen from a RegisterYuleActivity on click. It passes a "result"
 * string extra and waits for an answer under request code 0, which the activity's own result
 * handling receives.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class AddressFinderClickListener implements View.OnClickListener {
    final RegisterYuleActivity activity;
    AddressFinderClickListener(RegisterYuleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity
                ,AddressFinderbz.class);
        Bundle bundle = new Bundle();
        bundle.putString("result", "66");
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
    }
}
