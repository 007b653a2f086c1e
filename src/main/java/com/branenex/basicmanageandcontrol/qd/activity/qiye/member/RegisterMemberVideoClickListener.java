/*
 * Closes the capture popup. Only when envMissing is true does it start VideoActivity for a result
 * under request code 1000000; when it is false, a toast shows a fixed prefix followed by envValue
 * instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class RegisterMemberVideoClickListener implements View.OnClickListener {

	final RegisterMemberActivity activity;

	RegisterMemberVideoClickListener(
			RegisterMemberActivity registerMemberActivity) {
		activity = registerMemberActivity;
	}

	@Override
	public void onClick(View v) {
		activity.captchaPopup.dismiss();
		if (activity.envMissing) {
			Intent intent = new Intent(activity.context, VideoActivity.class);
			activity.startActivityForResult(intent, 1000000);
		} else {
			ToastUtil.showToast("插件初始化失败:" + activity.envValue);
		}
	}
}
