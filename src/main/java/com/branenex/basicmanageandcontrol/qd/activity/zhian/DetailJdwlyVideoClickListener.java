package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;

/**
 * Listener handling the video option click in the JDWLY detail activity.
 * Launches the video activity if the plugin was initialized, otherwise shows the error.
 */
class DetailJdwlyVideoClickListener implements View.OnClickListener {
	
	final DetailJdwlyActivity detailActivity;
	
	DetailJdwlyVideoClickListener(DetailJdwlyActivity activity) {
		this.detailActivity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// The popup closes whether or not the video screen opens.
		detailActivity.captchaPopup.dismiss();
		// The video screen opens only when envMissing is true; otherwise envValue is shown in the
		// toast.
		if (detailActivity.envMissing) {
			Intent intent = new Intent(detailActivity.context, VideoActivity.class);
			// Results return to the detail activity with request code 100000.
			detailActivity.startActivityForResult(intent, 100000);
		}
		else {
			ToastUtil.showToast("插件初始化失败:" + detailActivity.envValue);
		}
	}
}
