/*
 * Closes verifyPopup2, then starts the video activity for a result under request code 20000 when
 * envMissing is true, or shows a toast with envValue otherwise.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class RegisterTuchanVideoClickListener implements View.OnClickListener {

	final RegisterTuchanActivity activity;

	RegisterTuchanVideoClickListener(RegisterTuchanActivity activity) {
		this.activity = activity;
	}

	/**
	 * 视频录制
	 *
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		// The popup is dismissed before the check, so it closes even when only the toast appears.
		activity.verifyPopup2.dismiss();
		if (activity.envMissing) {

			Intent intent = new Intent(activity.context, VideoActivity.class);
			activity.startActivityForResult(intent, 20000);
		} else {
			ToastUtil.showToast("插件初始化失败:" + activity.envValue);
		}
	}
}
