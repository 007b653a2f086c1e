/*
 * Cancel button of the delete-confirmation popup; it only closes the popup and leaves the photo
 * untouched.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class DismissClickListener5 implements View.OnClickListener {
    final RegisterYinzhangjyActivity activity;

	DismissClickListener5(RegisterYinzhangjyActivity registerYinzhangjyActivity) {
        activity = registerYinzhangjyActivity;
	}

	public void onClick(View view) {
		activity.deleteConfirmPopup.dismiss();
	}
}
