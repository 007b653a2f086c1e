/*
 * Closes verifyPopup. When the activity's envMissing flag is true, it starts VideoActivity for a
 * result under request code 100000; otherwise it shows a toast with envValue appended.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class TuchanVideoClickListener implements View.OnClickListener {
	
	final RegisterTuchanActivity activity;

	TuchanVideoClickListener(RegisterTuchanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Video route: only available once the plugin has initialized.
		activity.verifyPopup.dismiss();
		if (activity.envMissing) {
			Intent intent = new Intent(activity.context, VideoActivity.class);
			activity.startActivityForResult(intent, 100000);
		} else {
			// The toast text joins a fixed prefix with envValue, so a null envValue appears as
			// "null".
			ToastUtil.showToast("插件初始化失败:" + activity.envValue);
		}
	}
}
