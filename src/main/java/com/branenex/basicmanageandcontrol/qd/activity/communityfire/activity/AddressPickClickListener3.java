/*
 * Click handler that opens AddressFinderbz from ZqmqjcryActivity with the extras "result" set to
 * "55" and "category" set to 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class AddressPickClickListener3 implements View.OnClickListener {
    final ZqmqjcryActivity activity;

    AddressPickClickListener3(ZqmqjcryActivity zqmqjcryActivity) {
        this.activity = zqmqjcryActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        bundle.putString("result", "55");
        bundle.putInt("category", 1);
        intent.putExtras(bundle);
        // Request code 0 tags the answer that ZqmqjcryActivity later receives in its result
        // callback.
        activity.startActivityForResult(intent, 0);
    }
}
