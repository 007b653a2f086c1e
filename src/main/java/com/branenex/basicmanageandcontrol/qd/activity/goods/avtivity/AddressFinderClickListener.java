/*
 * Opens the address picker screen when the address field on the registration page is tapped. It
 * passes a fixed bundle holding result and category entries and waits for the picker's reply under
 * request code 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

/**
 * 点击地址输入框触发的监听
 */
class AddressFinderClickListener implements View.OnClickListener {

    /**
     * The host page that starts the picker and receives its result through onActivityResult.
     */
    final RegisterApparatusActivity activity;

    AddressFinderClickListener(RegisterApparatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressFinderbz.class);
        Bundle b = new Bundle();
        b.putString("result", "66");
        b.putInt("category", 1);
        intent.putExtras(b);
        activity.startActivityForResult(intent, 0);
    }
}
