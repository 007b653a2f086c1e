/*
 * Handles the video button on DetaileHospitalActivity. It always dismisses the activity's captcha
 * popup first. When envMissing is true it starts VideoActivity for a result. Otherwise it shows a
 * toast with envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;

/**
 * DetaileHospitalActivity 视频按钮监听。
 */
class DetaileHospitalVideoClickListener implements android.view.View.OnClickListener {
	final com.branenex.basicmanageandcontrol.qd.activity.zhian.DetaileHospitalActivity activity;
	DetaileHospitalVideoClickListener(com.branenex.basicmanageandcontrol.qd.activity.zhian.DetaileHospitalActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.captchaPopup.dismiss();
		if(activity.envMissing) {
			Intent intent = new Intent(activity.context,VideoActivity.class);
			// The result is delivered to the activity's onActivityResult under request code
			// 100000.
			activity.startActivityForResult(intent,100000);
		}else {
			ToastUtil.showToast("插件初始化失败:"+activity.envValue);
		}
	}
}
