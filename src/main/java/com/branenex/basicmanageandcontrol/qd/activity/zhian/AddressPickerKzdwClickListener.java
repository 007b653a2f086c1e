/*
 * Opens the AddressFinderbz screen when the address button of DetaileKzdwActivity is tapped. It
 * passes a fixed "result" extra and starts the screen with request code 0, so the picked address
 * comes back through DetaileKzdwActivity's onActivityResult.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

/**
 * 地址选择按钮点击事件监听
 */
class AddressPickerKzdwClickListener implements View.OnClickListener {
    final DetaileKzdwActivity kzdwActivity;

    AddressPickerKzdwClickListener(DetaileKzdwActivity kzdwActivity) {
        this.kzdwActivity = kzdwActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(kzdwActivity, AddressFinderbz.class);
        Bundle bundle = new Bundle();

        bundle.putString("result", "66");
        intent.putExtras(bundle);
        // The screen is started from the activity rather than from the listener, so the result is
        // delivered to DetaileKzdwActivity.
        kzdwActivity.startActivityForResult(intent, 0);
    }
}
