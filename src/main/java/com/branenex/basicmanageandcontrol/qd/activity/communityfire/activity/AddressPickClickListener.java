/*
 * Launches the AddressFinderbz screen for a result when the bound view is clicked, carrying a
 * "result" extra of "66" in its bundle.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class AddressPickClickListener implements View.OnClickListener {
    AddressPickClickListener(TbdActivity activity){
        this.activity=activity;
    }
    final TbdActivity activity;
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        bundle.putString("result", "66");
        intent.putExtras(bundle);
        // Request code 0 tags the reply, which Android returns to the activity's onActivityResult.
        activity.startActivityForResult(intent, 0);
    }
}
