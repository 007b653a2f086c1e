/*
 * Closes verifyPopup and starts FacealignmentActivity for a result with request code 666666. This
 * differs from the 777777 the Xzcf screen uses for the same activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class YaodianFaceAlignmentListener implements View.OnClickListener {
	final RegisterYaodianActivity activity;

	YaodianFaceAlignmentListener(RegisterYaodianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.verifyPopup.dismiss();
		Intent intent = new Intent(activity.context, FacealignmentActivity.class);
		activity.startActivityForResult(intent, 666666);
	}
}
