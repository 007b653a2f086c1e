/*
 * Click handler that passes the click on to the activity's image1 view through performClick, so
 * image1's own click listener runs.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
	final FacealignmentActivity activity;

	ForwardClickListener(FacealignmentActivity facealignment) {
		this.activity = facealignment;
	}

	public void onClick(View view) {
		activity.image1.performClick();
	}
}
