/*
 * Dismisses verifyPopupAlt and starts the face alignment screen for a result under request code
 * 777777. This is a different code from the 666666 used by RegisterXzcfActivity's face listener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class ShowFaceAlignListener implements View.OnClickListener {
	final RegisterXiuxianfuwuActivity activity;

	ShowFaceAlignListener(RegisterXiuxianfuwuActivity registerXiuxianfuwuActivity) {
		this.activity = registerXiuxianfuwuActivity;
	}

	public void onClick(View v) {
		this.activity.verifyPopupAlt.dismiss();
		Intent intent = new Intent(this.activity.context, FacealignmentActivity.class);
		this.activity.startActivityForResult(intent, 777777);
	}
}
