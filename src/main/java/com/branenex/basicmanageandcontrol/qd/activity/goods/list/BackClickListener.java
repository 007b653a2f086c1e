/*
 * Click handler that finishes the ClxxListActivity it holds, closing the list screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

class BackClickListener implements View.OnClickListener{
	final ClxxListActivity activity;
	BackClickListener(ClxxListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
