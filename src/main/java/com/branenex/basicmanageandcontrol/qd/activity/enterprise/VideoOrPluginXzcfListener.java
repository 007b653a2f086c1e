/*
 * Follows the same flow as VideoOrPluginListener, but for RegisterXzcfActivity. It dismisses
 * popupWindow, then either starts VideoActivity with request code 100000 when envMissing is true
 * or shows the failure toast with envValue appended.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoOrPluginXzcfListener implements View.OnClickListener {
	final RegisterXzcfActivity activity;

	VideoOrPluginXzcfListener(RegisterXzcfActivity registerXzcfActivity) {
		this.activity = registerXzcfActivity;
	}

	public void onClick(View v) {
		this.activity.popupWindow.dismiss();
		if (this.activity.envMissing) {
			Intent intent = new Intent(this.activity.context, VideoActivity.class);
			this.activity.startActivityForResult(intent, 100000);
			return;
		}
		// envValue is concatenated as it is, so a null value shows up as the text "null".
		ToastUtil.show("插件初始化失败:" + this.activity.envValue);
	}
}
