/*
 * Starts AddressFinderbz from RegisterXfsActivity for a result, passing a "result" extra of "66"
 * and a "category" extra of 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class OpenAddressFinderClickListener2 implements View.OnClickListener {

    private final RegisterXfsActivity activity;

    OpenAddressFinderClickListener2(RegisterXfsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        bundle.putString("result", "66");
        bundle.putInt("category", 1);
        intent.putExtras(bundle);
        // The answer comes back to the activity's onActivityResult under request code 0.
        activity.startActivityForResult(intent, 0);
    }
}
