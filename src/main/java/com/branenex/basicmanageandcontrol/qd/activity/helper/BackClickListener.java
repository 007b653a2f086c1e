/*
 * Closes the HelperActivity it was built with whenever the clicked view is tapped, by calling
 * finish on it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.helper;

import android.view.View;

class BackClickListener implements android.view.View.OnClickListener {

	final HelperActivity activity;
	
	BackClickListener (HelperActivity a) {
		activity = a;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
