/*
 * Dismisses popupWindow, then starts the face alignment screen for a result under request code
 * 666666. The popup is dismissed before the launch, so it is already closed by the time the face
 * screen returns.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class FaceAlignXzcfListener implements View.OnClickListener {
	final RegisterXzcfActivity activity;

	FaceAlignXzcfListener(RegisterXzcfActivity registerXzcfActivity) {
		this.activity = registerXzcfActivity;
	}

	public void onClick(View v) {
		this.activity.popupWindow.dismiss();
		Intent intent = new Intent(this.activity.context, FacealignmentActivity.class);
		this.activity.startActivityForResult(intent, 666666);
	}
}
