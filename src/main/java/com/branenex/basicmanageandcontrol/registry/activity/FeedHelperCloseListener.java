/*
 * Click handler that closes the FeedAndHelperActivity it was built with by calling finish on it.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class FeedHelperCloseListener implements View.OnClickListener {
	final FeedAndHelperActivity activity;

	FeedHelperCloseListener(FeedAndHelperActivity feed) {
		this.activity = feed;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
