/*
 * Dismisses verifyPopup, then starts VideoActivity for a result under request code 100000. It does
 * this only when envMissing is true; otherwise it shows a toast carrying envValue and returns
 * without starting anything.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class OpenVideoActivityListener implements android.view.View.OnClickListener {
	final RegisterXiuxianfuwuActivity activity;

	OpenVideoActivityListener(final RegisterXiuxianfuwuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.verifyPopup.dismiss();
		// The popup is dismissed before this test, so it closes on both paths.
		if (!this.activity.envMissing) {
			ToastUtil.showToast("插件初始化失败:" + this.activity.envValue);
			return;
		}
		Intent intent = new Intent(this.activity.context, VideoActivity.class);
		this.activity.startActivityForResult(intent, 100000);
	}
}
