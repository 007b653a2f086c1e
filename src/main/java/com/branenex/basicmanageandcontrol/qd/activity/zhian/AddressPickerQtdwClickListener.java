/*
 * Opens the AddressFinderbz screen when the address button of DetaileQtdwActivity is tapped. It
 * passes a fixed "result" extra and starts the screen with request code 0, so the picked address
 * comes back through DetaileQtdwActivity's onActivityResult.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

/**
 * 地址选择按钮点击事件监听
 */
class AddressPickerQtdwClickListener implements View.OnClickListener {
    final DetaileQtdwActivity qtdwActivity;

    AddressPickerQtdwClickListener(DetaileQtdwActivity qtdwActivity) {
        this.qtdwActivity = qtdwActivity;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(qtdwActivity, AddressFinderbz.class);
        Bundle b = new Bundle();

        b.putString("result", "66");
        intent.putExtras(b);
        // The screen is started from the activity rather than from the listener, so the result is
        // delivered to DetaileQtdwActivity.
        qtdwActivity.startActivityForResult(intent, 0);
    }
}
