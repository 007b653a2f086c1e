/*
 * Opens the delete confirmation for the second uploaded file; with fewer than two fileIds the
 * click does nothing, which keeps index 1 in range.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class SecondItemClickListener2 implements View.OnClickListener {
    final RegisterYinzhangjyActivity activity;

	SecondItemClickListener2(RegisterYinzhangjyActivity registerYinzhangjyActivity) {
        activity = registerYinzhangjyActivity;
	}

	public void onClick(View view) {
		if (activity.fileIds.length > 1)
            activity.showDeleteDialog(activity.fileIds[1]);
	}
}
