/*
 * Opens RegisterJiayoujyActivity with flag "dj" when clicked. The search screen is not finished,
 * so it stays beneath the new screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

/**
 * 注册
 * 
 */
class ZulinRegisterClickListener implements View.OnClickListener {

	final SearchZulinActivity zulinActivity;

	ZulinRegisterClickListener(SearchZulinActivity zulinActivity) {
		this.zulinActivity = zulinActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(zulinActivity.context,
				RegisterJiayoujyActivity.class);
		intent.putExtra("flag", "dj");
		zulinActivity.startActivity(intent);
	}
}
