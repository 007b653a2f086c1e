/*
 * Opens HelperActivity from the HelpView's context. It passes the HelpView's classname as extra
 * "id" and its helpName as extra "name".
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.helper.HelperActivity;

/**
 * 帮助点击事件
 */
class HelpClickListener implements View.OnClickListener {
	final HelpView helpView;

	HelpClickListener(HelpView helpView) {
		this.helpView = helpView;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(helpView.context, HelperActivity.class);
		intent.putExtra("id", this.helpView.classname);
		intent.putExtra("name", this.helpView.helpName);
		this.helpView.context.startActivity(intent);
	}
}
