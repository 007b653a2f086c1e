/*
 * Opens the address finder from the ATM registration page and starts it for a result, so the
 * picked address returns to the registration activity with request code 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

/**
 * Listener类 选择地址
 */
class AddressPickerClickListener implements
	android.view.View.OnClickListener {

	final RegisterAtmActivity activity;

    /**
     * 构造方法
     * 
     * @param activity
     */
    AddressPickerClickListener(RegisterAtmActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	Intent intent = new Intent();
    	intent.setClass(activity, AddressFinderbz.class);
    	Bundle bundle = new Bundle();
    	// These fixed extras are all the address finder receives from this page.
    	bundle.putString("result", "66");
    	bundle.putInt("category", 1);
    	intent.putExtras(bundle);
    	// Request code 0 tells this result apart from the camera result, which uses 3.
    	activity.startActivityForResult(intent, 0);
    }

}
