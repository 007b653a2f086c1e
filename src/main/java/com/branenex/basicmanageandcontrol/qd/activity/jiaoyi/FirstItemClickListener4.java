/*
 * Opens the delete confirmation for the first uploaded file; when fileIds is empty the click does
 * nothing, which keeps the index in range.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class FirstItemClickListener4 implements View.OnClickListener {
    final RegisterYinzhangjyActivity activity;

	FirstItemClickListener4(RegisterYinzhangjyActivity registerYinzhangjyActivity) {
        activity = registerYinzhangjyActivity;
	}

	public void onClick(View view) {
		if (activity.fileIds.length > 0)
            activity.showDeleteDialog(activity.fileIds[0]);
	}
}
