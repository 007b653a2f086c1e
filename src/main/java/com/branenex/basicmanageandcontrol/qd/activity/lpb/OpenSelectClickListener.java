/*
 * Launches ZgdSelectActivity from ZgdDetailActivity, passing the detail screen's dzbm and dzmc as
 * extras under the same keys that ZgdSelectActivity.initLayout reads.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.content.Intent;
import android.view.View;

class OpenSelectClickListener implements View.OnClickListener {
	final ZgdDetailActivity  activity;

	OpenSelectClickListener(ZgdDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("dzbm", activity.dzbm);
		intent.putExtra("dzmc", activity.dzmc);
		intent.setClass(activity, ZgdSelectActivity.class);
		activity.startActivity(intent);
	}
}
