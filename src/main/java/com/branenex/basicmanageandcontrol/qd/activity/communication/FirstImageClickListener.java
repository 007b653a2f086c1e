/*
 * Deletes the first attachment through deleteAttachment, and the length check keeps an empty
 * photoNames array from being indexed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communication;

import android.view.View;

class FirstImageClickListener implements View.OnClickListener {
    final MakeSuggestionActivity activity;
	FirstImageClickListener(MakeSuggestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.photoNames.length > 0)
			activity.deleteAttachment(activity.photoNames[0]);
	}
}
