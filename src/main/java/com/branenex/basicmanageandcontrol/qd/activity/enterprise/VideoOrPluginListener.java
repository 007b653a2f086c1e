/*
 * Dismisses verifyPopupAlt first. When envMissing is true it starts VideoActivity for a result
 * under request code 20000; when it is false it shows a failure toast with envValue appended
 * instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoOrPluginListener implements View.OnClickListener {
	final RegisterXiuxianfuwuActivity activity;

	VideoOrPluginListener(RegisterXiuxianfuwuActivity registerXiuxianfuwuActivity) {
		this.activity = registerXiuxianfuwuActivity;
	}

	public void onClick(View v) {
		this.activity.verifyPopupAlt.dismiss();
		// The popup is dismissed in both branches, before envMissing is checked.
		if (this.activity.envMissing) {
			Intent intent = new Intent(this.activity.context, VideoActivity.class);
			this.activity.startActivityForResult(intent, 20000);
			return;
		}
		ToastUtil.show("插件初始化失败:" + this.activity.envValue);
	}
}
