/*
 * Closes verifyPopup and starts FacealignmentActivity for a result under request code 666666. The
 * video listener dismisses the same popup before starting its own route.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class TuchanFaceAlignClickListener implements View.OnClickListener {
	
	final RegisterTuchanActivity activity;

	TuchanFaceAlignClickListener(RegisterTuchanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Face-alignment route: hand off to the face-alignment activity.
		activity.verifyPopup.dismiss();
		Intent intent = new Intent(activity.context, FacealignmentActivity.class);
		activity.startActivityForResult(intent, 666666);
	}
}
