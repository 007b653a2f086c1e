/*
 * Opens the address lookup screen from the registration screen it is bound to, sending one string
 * extra and asking for a result back.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

/**
 * 地址查找按钮单击事件
 */
class AddressFinderClickListener2 implements View.OnClickListener{

    final RegisterYzdhxpActivity activity;

    AddressFinderClickListener2(RegisterYzdhxpActivity registerYzdhxpActivity) {
        this.activity = registerYzdhxpActivity;
    }

    /**
     * 点击地址查找按钮, 跳转到地址查找页面
     */
    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        intent.setClass(activity, AddressFinderbz.class);
        Bundle bundle=new Bundle();
        bundle.putString("result","66");
        intent.putExtras(bundle);
        // Request code 0 tags this launch, and the activity's result handling receives that code
        // when the lookup screen returns.
        activity.startActivityForResult(intent, 0);
    }

}
