/*
 * Closes the rental search screen: a click on the bound view finishes the SearchZulinActivity that
 * was passed in.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

/**
 * 关闭页面
 * 
 */
class ZulinCloseListener implements View.OnClickListener {

	final SearchZulinActivity zulinActivity;

	ZulinCloseListener(SearchZulinActivity zulinActivity) {
		this.zulinActivity = zulinActivity;
	}

	@Override
	public void onClick(View v) {
		zulinActivity.finish();
	}
}
