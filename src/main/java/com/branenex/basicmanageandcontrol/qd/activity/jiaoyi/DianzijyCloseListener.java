/*
 * Finishes RegisterDianzijyActivity on click, with no save and no confirmation step.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class DianzijyCloseListener implements android.view.View.OnClickListener {
	final RegisterDianzijyActivity activity;
	
	DianzijyCloseListener(RegisterDianzijyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
