/*
 * When flag is "bg", the click calls cancelTrade on the activity. Any other flag, including null,
 * opens JiaoyiListActivity with list 13 and an empty RequestParams, then closes this screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

class ListNavigateClickListener implements View.OnClickListener {
	ListNavigateClickListener(final RegisterGuanzhidaojujyActivity activity) {
		this.activity = activity;
	}

	final RegisterGuanzhidaojujyActivity activity;

	@Override
	public void onClick(View v) {
		Intent mIntent = new Intent();
		if (activity.flag != null && activity.flag.equals("bg")) {
			activity.cancelTrade();
		} else {
			mIntent.setClass(activity.context, JiaoyiListActivity.class);
			mIntent.putExtra("list", 13);
			mIntent.putExtra("param", new com.loopj.android.http.RequestParams());
			activity.startActivity(mIntent);
			activity.finish();
		}
	}
}
