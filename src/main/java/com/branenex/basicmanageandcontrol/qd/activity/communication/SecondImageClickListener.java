/*
 * Deletes the second attachment through deleteAttachment, and the length check skips the click
 * when photoNames holds fewer than two names.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communication;

import android.view.View;

class SecondImageClickListener implements View.OnClickListener {
    final MakeSuggestionActivity activity;

	SecondImageClickListener(MakeSuggestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.photoNames.length > 1)
			activity.deleteAttachment(activity.photoNames[1]);
	}
}
