/*
 * Closes the password retrieval screen when the bound view is clicked; nothing is passed back.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class RetrievePassFinishClickListener implements View.OnClickListener {
	final CORetrievePassActivity activity;

	RetrievePassFinishClickListener(CORetrievePassActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.finish();
	}
}
