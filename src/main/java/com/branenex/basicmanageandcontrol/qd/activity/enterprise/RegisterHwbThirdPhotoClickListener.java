/*
 * Opens the delete dialog for the third stored file id. The length check ignores the click while
 * fileIds holds fewer than three ids.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterHwbThirdPhotoClickListener implements View.OnClickListener {

	final RegisterHwbActivity hwbActivity;
	RegisterHwbThirdPhotoClickListener(RegisterHwbActivity registerHwbActivity){
		this.hwbActivity = registerHwbActivity;
	}

	@Override
	public void onClick(View v) {
		if(hwbActivity.fileIds.length>2)
			hwbActivity.showDeleteDialog(hwbActivity.fileIds[2]);
	}
}
