package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterHwbThirdPhotoClickListener implements View.OnClickListener {

	final RegisterHwbActivity registerhwbfragment;
	RegisterHwbThirdPhotoClickListener(RegisterHwbActivity yuanGongFragment){
		this.registerhwbfragment = yuanGongFragment;
	}

	@Override
	public void onClick(View v) {
		// Index guard: with fewer than three ids the click does nothing.
		if(registerhwbfragment.fileIds.length>2)
			registerhwbfragment.showDeleteDialog(registerhwbfragment.fileIds[2]);
	}
}
