package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterHwbSecondPhotoClickListener implements View.OnClickListener {

	final RegisterHwbActivity registerhwbfragment;
	RegisterHwbSecondPhotoClickListener(RegisterHwbActivity yuanGongFragment){
		this.registerhwbfragment = yuanGongFragment;
	}

	@Override
	public void onClick(View v) {
		// Index guard: with fewer than two ids the click does nothing.
		if(registerhwbfragment.fileIds.length>1)
			registerhwbfragment.showDeleteDialog(registerhwbfragment.fileIds[1]);
	}
}
