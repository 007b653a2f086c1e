/*
 * Click handler that opens AddressFinderbz for a result. It passes a Bundle whose "result" entry
 * is the string "66".
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class TezhongAddressClickListener implements View.OnClickListener {
    RegisterTezhongActivity activity;

    TezhongAddressClickListener(RegisterTezhongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        bundle.putString("result", "66");
        intent.putExtras(bundle);
        // Any result from AddressFinderbz comes back to RegisterTezhongActivity under request code
        // 0.
        activity.startActivityForResult(intent, 0);
    }
}
