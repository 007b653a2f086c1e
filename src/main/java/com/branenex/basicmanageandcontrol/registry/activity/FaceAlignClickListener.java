/*
 * Click handler that tells its FacealignmentActivity to submit its images; the clicked view itself
 * is not used.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class FaceAlignClickListener implements View.OnClickListener {
	final FacealignmentActivity activity;

	FaceAlignClickListener(FacealignmentActivity facealignment) {
		this.activity = facealignment;
	}

	public void onClick(View view) {
		activity.submitImages();
	}
}
