/*
 * Opens RegisterJiayoujyActivity with the flag extra set to dj; the search screen is not finished,
 * so back returns to it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

class SearchYinzhangRegisterListener implements View.OnClickListener {

	final SearchYinzhangActivity activity;

	SearchYinzhangRegisterListener(SearchYinzhangActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent j = new Intent();
        j.setClass(activity.context, RegisterJiayoujyActivity.class);
		j.putExtra("flag", "dj");
        activity.startActivity(j);
	}

}
