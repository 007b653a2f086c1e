/*
 * Click handler that opens AddressFinderbz for RegisterDdcActivity with a bundle holding result
 * "66" and category 1, and waits for its answer.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

/**
 * "地址选择" 点击.
 */
class DdcAddressPickerListener implements View.OnClickListener {
    final RegisterDdcActivity activity;

    DdcAddressPickerListener(RegisterDdcActivity activity) {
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
        // The chosen result comes back to the activity's onActivityResult with request code 0,
        // which is separate from the camera's code 3.
        activity.startActivityForResult(intent, 0);
    }
}
