/*
 * Click handler that closes the FeedbackActivity it was built with by calling finish on it.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class FeedbackCloseListener implements View.OnClickListener {
	final FeedbackActivity activity;

	FeedbackCloseListener(FeedbackActivity feedback) {
		this.activity = feedback;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
