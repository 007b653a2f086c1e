/*
 * Opens AddressFinderbz from DetaileWbActivity for a result, passing a Bundle whose "result" extra
 * is "66". The activity receives the outcome in onActivityResult under request code 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class OpenAddressFinderClickListener2 implements View.OnClickListener {
	final DetaileWbActivity wbActivity;

	OpenAddressFinderClickListener2(DetaileWbActivity wbActivity) {
		this.wbActivity = wbActivity;
	}

	@Override
	public void onClick(View v) {
		// The explicit class makes Android start that screen directly rather than resolving it by
		// action.
		Intent intent = new Intent();
		intent.setClass(wbActivity, AddressFinderbz.class);
		Bundle bundle = new Bundle();
		bundle.putString("result", "66");
		intent.putExtras(bundle);
		wbActivity.startActivityForResult(intent, 0);
	}
}
