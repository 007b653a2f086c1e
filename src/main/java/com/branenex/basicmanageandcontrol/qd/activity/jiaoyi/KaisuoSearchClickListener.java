/*
 * Opens SearchKaisuoActivity for a result, passing the list's listType as "unique" and using
 * request code 1008601 to identify this search.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

/**
 * 跳转到查询页面
 * 
 */
class KaisuoSearchClickListener implements View.OnClickListener {

	final KaisuoListActivity kaisuoActivity;

	KaisuoSearchClickListener(KaisuoListActivity kaisuoActivity) {
		this.kaisuoActivity = kaisuoActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(kaisuoActivity.context, SearchKaisuoActivity.class);
		intent.putExtra("unique", kaisuoActivity.listType);
		kaisuoActivity.startActivityForResult(intent, 1008601);
	}
}
