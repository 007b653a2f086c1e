package com.branenex.basicmanageandcontrol.qd.activity.communication;

import android.content.Intent;
import android.view.View;

/**
 * Closes the photo chooser and opens the gallery; the picture returns under request code 2.
 */
class GalleryPickListener implements View.OnClickListener {
	final MakeSuggestionActivity activity;

	GalleryPickListener(MakeSuggestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.picPopup.dismiss();
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		activity.startActivityForResult(intent, 2);
	}
}
