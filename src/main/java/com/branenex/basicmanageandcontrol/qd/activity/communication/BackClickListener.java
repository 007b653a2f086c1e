/*
 * Closes the suggestion detail screen when its view is clicked, by finishing the activity it was
 * given.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communication;

import android.view.View;

class BackClickListener implements View.OnClickListener{
    final SuggestionDetailActivity activity;

	BackClickListener(SuggestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
