/*
 * Click handler that opens FeedbackActivity from the FeedAndHelperActivity's context, leaving that
 * activity open underneath.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

class OpenFeedbackListener implements View.OnClickListener {
	final FeedAndHelperActivity activity;

	OpenFeedbackListener(FeedAndHelperActivity feed) {
		this.activity = feed;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity.context, FeedbackActivity.class);
		activity.startActivity(intent);
	}
}
