/*
 * Starts AddressFinderbz for a result from TccActivity, passing a "result" extra of "66" and an
 * int "category" of 1 in the bundle.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class TccAddressPickClickListener implements View.OnClickListener {
    TccAddressPickClickListener(TccActivity activity){
        this.activity=activity;
    }
    final TccActivity activity;
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        bundle.putString("result", "66");
        bundle.putInt("category", 1);
        intent.putExtras(bundle);
        // Request code 0 identifies the reply when Android returns it to TccActivity's
        // onActivityResult.
        activity.startActivityForResult(intent, 0);
    }
}
