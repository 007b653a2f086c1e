/*
 * Opens AddressFinderbz for a result under request code 0, passing "66" under the key result in
 * the extras bundle. Any reply arrives in RegisterHwbActivity's onActivityResult with request code
 * 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class RegisterHwbAddressClickListener implements View.OnClickListener {

	final RegisterHwbActivity hwbActivity;
	RegisterHwbAddressClickListener(RegisterHwbActivity registerHwbActivity){
		this.hwbActivity = registerHwbActivity;
	}

	@Override
	public void onClick(View v) {
		// 地址框填充
		Intent intent = new Intent();
		intent.setClass(hwbActivity, AddressFinderbz.class);
		Bundle bundle = new Bundle();
		bundle.putString("result", "66");
		intent.putExtras(bundle);
		hwbActivity.startActivityForResult(intent, 0);
	}
}
