/*
 * Finishes the SelectFwytActivity given at construction when the view it is attached to is
 * clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.view.View;

class SelectFwytCloseListener implements View.OnClickListener {
	final SelectFwytActivity activity;

	SelectFwytCloseListener(SelectFwytActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
