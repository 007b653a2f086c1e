/*
 * Opens YuangongListActivity with the activity's id as extra "dwbm", without waiting for a result.
 * YaodianSubmitFinishHandler opens the same screen but passes relationId instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class YaodianStaffListListener implements View.OnClickListener {
	final RegisterYaodianActivity activity;

	YaodianStaffListListener(RegisterYaodianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, YuangongListActivity.class);
		intent.putExtra("dwbm", activity.id);
		activity.startActivity(intent);
	}
}
