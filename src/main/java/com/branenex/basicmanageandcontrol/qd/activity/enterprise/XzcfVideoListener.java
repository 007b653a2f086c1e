/*
 * Closes popupWindow_two, then starts VideoActivity for a result with request code 20000 only when
 * envMissing is true. Otherwise it shows a toast that ends with envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class XzcfVideoListener implements View.OnClickListener {
	final RegisterXzcfActivity activity;

	XzcfVideoListener(RegisterXzcfActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow_two.dismiss();
		// The popup is dismissed before this check, so it closes on both branches.
		if (activity.envMissing) {
			Intent intent = new Intent(activity.context, VideoActivity.class);
			activity.startActivityForResult(intent, 20000);
		} else {
			ToastUtil.show("插件初始化失败:" + activity.envValue);
		}
	}
}
