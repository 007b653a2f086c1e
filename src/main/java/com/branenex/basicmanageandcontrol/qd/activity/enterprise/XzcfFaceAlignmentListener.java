/*
 * Closes popupWindow_two and starts FacealignmentActivity for a result with request code 777777.
 * The result comes back to the activity's onActivityResult under that code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class XzcfFaceAlignmentListener implements View.OnClickListener {
	final RegisterXzcfActivity activity;

	XzcfFaceAlignmentListener(RegisterXzcfActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow_two.dismiss();
		Intent intent = new Intent(activity.context, FacealignmentActivity.class);
		activity.startActivityForResult(intent, 777777);
	}
}
