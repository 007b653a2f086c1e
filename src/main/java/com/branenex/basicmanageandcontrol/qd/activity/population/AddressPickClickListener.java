package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class AddressPickClickListener implements View.OnClickListener {
    final RegisterForeignerActivity activity;

    AddressPickClickListener(RegisterForeignerActivity paramRegisterForeignerActivity) {
        this.activity = paramRegisterForeignerActivity;
    }

    @Override
    public void onClick(View paramView) {
        Intent intent = new Intent();
        intent.setClass(this.activity, AddressFinderbz.class);
        Bundle localBundle = new Bundle();
        // Passes "result" set to "66" and "category" 1 to AddressFinderbz; the picked address
        // returns under request code 0.
        localBundle.putInt("category", 1);
        localBundle.putString("result", "66");
        intent.putExtras(localBundle);
        this.activity.startActivityForResult(intent, 0);
    }
}
