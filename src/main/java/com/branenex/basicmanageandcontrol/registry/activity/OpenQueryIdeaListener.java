/*
 * Click handler that opens QueryIdeaActivity from the FeedAndHelperActivity's context, without
 * finishing the current screen.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.feedback.QueryIdeaActivity;

class OpenQueryIdeaListener implements View.OnClickListener {
	final FeedAndHelperActivity activity;

	OpenQueryIdeaListener(FeedAndHelperActivity feed) {
		this.activity = feed;
	}

	public void onClick(View view) {
		Intent intent = new Intent(activity.context,QueryIdeaActivity.class);
		activity.startActivity(intent);
	}
}
