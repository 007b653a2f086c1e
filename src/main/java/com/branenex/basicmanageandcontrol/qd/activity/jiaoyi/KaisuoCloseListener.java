/*
 * Closes the list screen: a click on the bound view finishes the KaisuoListActivity this listener
 * was built with.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

/**
 * 关闭页面
 * 
 */
class KaisuoCloseListener implements View.OnClickListener {

	final KaisuoListActivity kaisuoActivity;

	KaisuoCloseListener(KaisuoListActivity kaisuoActivity) {
		this.kaisuoActivity = kaisuoActivity;
	}

	@Override
	public void onClick(View v) {
		kaisuoActivity.finish();
	}
}
