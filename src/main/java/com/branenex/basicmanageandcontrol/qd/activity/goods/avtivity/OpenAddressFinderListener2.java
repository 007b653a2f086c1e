/*
 * Opens the AddressFinderbz screen for RegisterWbwpActivity, with result "66" and category 1 in
 * its extras. It is started for a result with request code 0, so its reply comes back to the
 * activity's result handling under that code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

//打开选择地址界面的事件
class OpenAddressFinderListener2 implements View.OnClickListener {
	final RegisterWbwpActivity activity;
	OpenAddressFinderListener2(RegisterWbwpActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 打开地址选择界面
		Intent it = new Intent();
		it.setClass(activity, AddressFinderbz.class);
		Bundle b = new Bundle();
		b.putString("result", "66");
		b.putInt("category", 1);
		it.putExtras(b);
		activity.startActivityForResult(it, 0);
	}
}
