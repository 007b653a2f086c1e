package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class RegisterHwbAddressClickListener implements View.OnClickListener {

	final RegisterHwbActivity registerhwbfragment;
	RegisterHwbAddressClickListener(RegisterHwbActivity yuanGongFragment){
		this.registerhwbfragment = yuanGongFragment;
	}

	@Override
	public void onClick(View v) {
		// 地址框填充
		Intent intent = new Intent();
		intent.setClass(registerhwbfragment, AddressFinderbz.class);
		Bundle bundle = new Bundle();
		// "66" is passed to AddressFinderbz under "result", and its result returns under request
		// code 0.
		bundle.putString("result", "66");
		intent.putExtras(bundle);
		registerhwbfragment.startActivityForResult(intent, 0);
	}
}
