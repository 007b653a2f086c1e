/*
 * Finishes the suggestion-making activity when its view is clicked, closing the screen without
 * submitting anything.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communication;

import android.view.View;

class CloseClickListener implements View.OnClickListener{
    final MakeSuggestionActivity activity;
	CloseClickListener(MakeSuggestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
