/*
 * Opens the address finder screen on click, passing two fixed extras, and waits for the screen to
 * return a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

/** 地址选择点击监听器 — 打开地址选择页 */
class AddressPickListener implements View.OnClickListener {
    final RegisterPigeonActivity activity;

    AddressPickListener(RegisterPigeonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        bundle.putString("result", "66");
        bundle.putInt("category", 1);
        intent.putExtras(bundle);
        // Request code 0 comes back with the address result, so it must stay distinct from the
        // codes 3, 190 and 1000000 that the same activity also uses.
        this.activity.startActivityForResult(intent, 0);
    }
}
