/*
 * Click handler that closes the FacealignmentListActivity it was built with by calling finish on
 * it, whatever view was clicked.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class FaceListCloseListener implements View.OnClickListener {
	final FacealignmentListActivity activity;

	FaceListCloseListener(FacealignmentListActivity facealignmentlist) {
		this.activity = facealignmentlist;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
