/*
 * Opens the AddressFinderbz screen for a result, passing the string "66" in a Bundle under the
 * "result" key.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class YcmxxAddressPickerListener implements View.OnClickListener {
    final YcmxxActivity activity;

    YcmxxAddressPickerListener(YcmxxActivity ycmxxActivity) {
        this.activity = ycmxxActivity;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent();
        // The activity itself serves as the Context for the explicit intent.
        in.setClass(this.activity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        bundle.putString("result", "66");
        in.putExtras(bundle);
        // Android hands the picker's reply to this activity's onActivityResult with request code
        // 0.
        this.activity.startActivityForResult(in, 0);
    }
}
