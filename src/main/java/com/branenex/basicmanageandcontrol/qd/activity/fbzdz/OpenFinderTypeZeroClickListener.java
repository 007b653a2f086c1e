/*
 * Opens AddressFinderbz for a result with request code 0, passing the same fixed result extra as
 * OpenFinderClickListener. For form types 4 and 5 dzsb is sent as 0; any other type sends no dzsb
 * extra.
 */
package com.branenex.basicmanageandcontrol.qd.activity.fbzdz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

/**
 * 用于表单类型 4、5时，打开地址检索
 *
 */
class OpenFinderTypeZeroClickListener implements View.OnClickListener {
	
	final FbzdzsbActivity activity;
	
	OpenFinderTypeZeroClickListener(FbzdzsbActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, AddressFinderbz.class);
		Bundle params = new Bundle();
		params.putString("result", "88");
		if(activity.formType.equals("4") || activity.formType.equals("5")){
			params.putString("dzsb", "0");
		}
		intent.putExtras(params);
		activity.startActivityForResult(intent, 0);
	}

}
