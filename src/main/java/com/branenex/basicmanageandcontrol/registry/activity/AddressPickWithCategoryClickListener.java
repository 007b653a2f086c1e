/*
 * Works like the plain address pick, except that type "02" opens AddressFinderbzzc and the bundle
 * also carries "category" set to 1, next to the register type under "result".
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinder;
import com.branenex.basicmanageandcontrol.address.view.AddressFinderbzzc;

/** 带类别参数的地址选取按钮 */
class AddressPickWithCategoryClickListener implements View.OnClickListener {
	final RegisterActivity activity;

	AddressPickWithCategoryClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		// The null check runs first, so a missing type falls through to AddressFinder rather than
		// failing.
		if( activity.registerType!=null && activity.registerType.equals("02")){
			intent.setClass(activity, AddressFinderbzzc.class);
		}else{
			intent.setClass(activity, AddressFinder.class);
		}
		Bundle bundle = new Bundle();
		bundle.putString("result", activity.registerType);
		bundle.putInt("category", 1);
		intent.putExtras(bundle);
		// The reply comes back to RegisterActivity's onActivityResult under request code 0.
		activity.startActivityForResult(intent, 0);
	}
}
