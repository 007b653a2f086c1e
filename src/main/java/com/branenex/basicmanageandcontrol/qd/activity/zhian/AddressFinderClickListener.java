/*
 * Opens the AddressFinderbz screen for a result when the view is clicked. It passes a "result"
 * extra of "66" and uses request code 0, so the reply comes back to DetaileJiayouzActivity's
 * onActivityResult.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

/**
 * 地址查找按钮点击监听
 */
class AddressFinderClickListener implements View.OnClickListener {

    final DetaileJiayouzActivity activity;

    AddressFinderClickListener(DetaileJiayouzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        intent.setClass(activity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        bundle.putString("result", "66");
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
    }
}
