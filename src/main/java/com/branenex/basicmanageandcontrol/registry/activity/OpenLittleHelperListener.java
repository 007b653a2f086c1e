/*
 * Click handler that opens LittleHelperActivity from the FeedAndHelperActivity's context, leaving
 * that activity open underneath.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

class OpenLittleHelperListener implements View.OnClickListener {
	final FeedAndHelperActivity activity;

	OpenLittleHelperListener(FeedAndHelperActivity feed) {
		this.activity = feed;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity.context, LittleHelperActivity.class);
		activity.startActivity(intent);
	}
}
