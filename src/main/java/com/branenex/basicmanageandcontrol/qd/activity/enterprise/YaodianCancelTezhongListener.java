/*
 * Opens CancelTezhongActivity for a result under request code 1000, handing it the activity's id
 * as extra "id", so the result returns to RegisterYaodianActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class YaodianCancelTezhongListener implements View.OnClickListener {
	final RegisterYaodianActivity activity;

	YaodianCancelTezhongListener(RegisterYaodianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, CancelTezhongActivity.class);
		intent.putExtra("id", activity.id);// 传id到另外一个
		activity.startActivityForResult(intent, 1000);
	}
}
