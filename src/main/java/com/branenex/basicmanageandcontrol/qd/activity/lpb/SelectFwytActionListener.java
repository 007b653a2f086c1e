/*
 * Forwards every click on the view it is attached to to showFwytPopup on the SelectFwytActivity
 * given at construction.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.view.View;

class SelectFwytActionListener implements View.OnClickListener {
	final SelectFwytActivity activity;

	SelectFwytActionListener(SelectFwytActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showFwytPopup();
	}
}
