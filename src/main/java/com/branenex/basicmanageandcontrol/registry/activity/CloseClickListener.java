/*
 * Click handler that closes the FacealignmentActivity it was built with by calling finish on it,
 * whatever view was clicked.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final FacealignmentActivity activity;

	CloseClickListener(FacealignmentActivity facealignment) {
		this.activity = facealignment;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
