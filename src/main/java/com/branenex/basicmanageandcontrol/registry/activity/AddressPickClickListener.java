/*
 * On click, starts an address finder for a result. Register type "02" opens AddressFinderbz, and
 * any other value, including null, opens AddressFinder; the type itself travels along as the
 * "result" extra.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinder;
import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

/** 地址选取按钮 */
class AddressPickClickListener implements View.OnClickListener {
	final RegisterActivity activity;

	AddressPickClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		if( activity.registerType!=null && activity.registerType.equals("02")){
			intent.setClass(activity, AddressFinderbz.class);
		}else{
			intent.setClass(activity, AddressFinder.class);
		}
		Bundle bundle = new Bundle();
		bundle.putString("result", activity.registerType);
		intent.putExtras(bundle);
		// Whatever the started page returns arrives in RegisterActivity's onActivityResult with
		// request code 0.
		activity.startActivityForResult(intent, 0);
	}
}
