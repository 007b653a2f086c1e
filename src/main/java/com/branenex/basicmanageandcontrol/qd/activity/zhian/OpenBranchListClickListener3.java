/*
 * Opens BranchListActivity, passing the stored ssdw preference as its dwbm extra. It uses
 * startActivity, so nothing comes back to DetaileWbActivity's onActivityResult.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class OpenBranchListClickListener3 implements View.OnClickListener {
	final DetaileWbActivity wbActivity;

	OpenBranchListClickListener3(DetaileWbActivity wbActivity) {
		this.wbActivity = wbActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(wbActivity.context, BranchListActivity.class);
		intent.putExtra("dwbm", MyApp.getPref("ssdw"));
		wbActivity.startActivity(intent);
	}
}
