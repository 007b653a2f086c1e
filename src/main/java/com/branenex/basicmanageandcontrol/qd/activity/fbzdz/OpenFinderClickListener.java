/*
 * Opens AddressFinderbz for a result with request code 0, passing a fixed result extra and a dzsb
 * extra equal to the form type. Only form types 2 and 3 set dzsb; any other type sends no dzsb
 * extra.
 */
package com.branenex.basicmanageandcontrol.qd.activity.fbzdz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

/**
 * 打开地址检索
 *
 */
class OpenFinderClickListener implements View.OnClickListener {
	
	final FbzdzsbActivity activity;
	
	OpenFinderClickListener(FbzdzsbActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, AddressFinderbz.class);
		Bundle params = new Bundle();
		params.putString("result", "88");
		if(activity.formType.equals("2")){
			params.putString("dzsb", "2");
		}else if(activity.formType.equals("3")){
			params.putString("dzsb", "3");
		}
		intent.putExtras(params);
		activity.startActivityForResult(intent, 0);
	}

}
