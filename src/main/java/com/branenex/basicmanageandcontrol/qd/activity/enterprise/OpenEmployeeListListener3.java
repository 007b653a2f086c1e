/*
 * Opens YuangongListActivity with the activity's id passed under the "dwbm" key. It uses plain
 * startActivity, so no result comes back.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class OpenEmployeeListListener3 implements android.view.View.OnClickListener {
	final RegisterXiuxianfuwuActivity activity;

	OpenEmployeeListListener3(final RegisterXiuxianfuwuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(this.activity.context, YuangongListActivity.class);
		intent.putExtra("dwbm", this.activity.id);
		this.activity.startActivity(intent);
	}
}
