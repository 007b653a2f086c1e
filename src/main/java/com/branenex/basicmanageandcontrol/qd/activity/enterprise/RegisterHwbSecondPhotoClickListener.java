/*
 * Opens the delete dialog for the second stored file id. The length check ignores the click while
 * fileIds holds fewer than two ids.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterHwbSecondPhotoClickListener implements View.OnClickListener {

	final RegisterHwbActivity hwbActivity;
	RegisterHwbSecondPhotoClickListener(RegisterHwbActivity registerHwbActivity){
		this.hwbActivity = registerHwbActivity;
	}

	@Override
	public void onClick(View v) {
		if(hwbActivity.fileIds.length>1)
			hwbActivity.showDeleteDialog(hwbActivity.fileIds[1]);
	}
}
