/*
 * Opens ZgdAddressListActivity from ZgdActivity for a result, with no extras.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.ZgdAddressListActivity;

class ZgdAddressListListener implements View.OnClickListener {
    final ZgdActivity activity;

    ZgdAddressListListener(ZgdActivity zgdActivity) {
        this.activity = zgdActivity;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent();
        in.setClass(this.activity, ZgdAddressListActivity.class);
        // Android hands the reply to ZgdActivity's onActivityResult tagged with request code
        // 654321.
        this.activity.startActivityForResult(in, 654321);
    }
}
