/*
 * Forwards a click to image1 by calling performClick, so image1's own listener runs as if it were
 * tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class YaodianPerformClickListener implements View.OnClickListener {
	final RegisterYaodianActivity activity;

	YaodianPerformClickListener(RegisterYaodianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.image1.performClick();
	}
}
