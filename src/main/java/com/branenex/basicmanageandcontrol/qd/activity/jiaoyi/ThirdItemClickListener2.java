/*
 * Opens the delete confirmation for the third uploaded file; with fewer than three fileIds the
 * click does nothing, which keeps index 2 in range.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class ThirdItemClickListener2 implements View.OnClickListener {
    final RegisterYinzhangjyActivity activity;

	ThirdItemClickListener2(RegisterYinzhangjyActivity registerYinzhangjyActivity) {
        activity = registerYinzhangjyActivity;
	}

	public void onClick(View view) {
		if (activity.fileIds.length > 2)
            activity.showDeleteDialog(activity.fileIds[2]);
	}
}
