/*
 * Deletes the third attachment through deleteAttachment, and the length check skips the click when
 * photoNames holds fewer than three names.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communication;

import android.view.View;

class ThirdImageClickListener implements View.OnClickListener {
    final MakeSuggestionActivity activity;
	ThirdImageClickListener(MakeSuggestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.photoNames.length > 2)
			activity.deleteAttachment(activity.photoNames[2]);
	}
}
