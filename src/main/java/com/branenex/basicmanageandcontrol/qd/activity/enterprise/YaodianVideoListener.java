/*
 * Closes verifyPopup, then starts VideoActivity for a result with request code 100000 only when
 * envMissing is true. Otherwise a toast ends with envValue. The popup closes on both branches.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class YaodianVideoListener implements View.OnClickListener {
	final RegisterYaodianActivity activity;

	YaodianVideoListener(RegisterYaodianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.verifyPopup.dismiss();
		if (activity.envMissing) {
			Intent intent = new Intent(activity.context, VideoActivity.class);
			activity.startActivityForResult(intent, 100000);
		} else {
			ToastUtil.show("插件初始化失败:" + activity.envValue);
		}
	}
}
