/*
 * Closes yzmPopup, then starts the video activity for a result with request code 100000 when
 * envMissing is true, or otherwise shows a toast with envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class RegisterTzsVideoClickListener implements View.OnClickListener {

	final RegisterTzsActivity activity;

	RegisterTzsVideoClickListener(RegisterTzsActivity activity) {
		this.activity = activity;
	}

	/**
	 * 视频采集
	 *
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		activity.yzmPopup.dismiss();
		if (activity.envMissing) {

			Intent intent = new Intent(activity.context, VideoActivity.class);
			// Code 100000 keeps this result apart from the 666666 face alignment request on the
			// same screen.
			activity.startActivityForResult(intent, 100000);
		} else {
			ToastUtil.showToast("插件初始化失败:" + activity.envValue);
		}
	}
}
