/*
 * Forwards every click on its view to submitSelection on the SelectFwytActivity held since
 * construction.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.view.View;

class SelectFwytSecondActionListener implements
		android.view.View.OnClickListener {
	final SelectFwytActivity activity;

	SelectFwytSecondActionListener(SelectFwytActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitSelection();
	}
}
