/*
 * Confirm button of the delete popup: it closes the popup, then asks the activity to delete the
 * photo whose file id was bound at construction.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class DismissAndRunClickListener implements View.OnClickListener {
    final RegisterYinzhangjyActivity activity;
    private final String fileId;

	DismissAndRunClickListener(RegisterYinzhangjyActivity registerYinzhangjyActivity, String id) {
        activity = registerYinzhangjyActivity;
        this.fileId = id;
	}

	public void onClick(View view) {
        activity.deleteConfirmPopup.dismiss();
        activity.deletePhoto(this.fileId);
	}
}
