/*
 * Forwards a click to the activity's image1 view, so tapping this view does whatever image1's own
 * click listener does.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communication;

import android.view.View;

class DelegateClickListener implements View.OnClickListener {
    final MakeSuggestionActivity activity;

	DelegateClickListener(MakeSuggestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.image1.performClick();
	}
}
