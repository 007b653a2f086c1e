/*
 * Click handler for XfzdzdActivity that opens AddressFinderbz as a child activity, passing a fixed
 * "result" string and "category" integer in one Bundle; the pick comes back to the activity's
 * result callback under request code 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class AddressPickClickListener2 implements View.OnClickListener {

    final XfzdzdActivity activity;

    AddressPickClickListener2(XfzdzdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        // Both extras are constants, so every click sends the same values.
        bundle.putString("result", "66");
        bundle.putInt("category", 1);
        intent.putExtras(bundle);
        //开启子activity
        activity.startActivityForResult(intent, 0);
    }
}
