/*
 * Closes the capture-method popup and then, depending on the host's envMissing flag, either starts
 * VideoActivity for a result or reports the plugin setup error.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

/** 启动视频采集界面 */
class OpenVideoClickListener implements View.OnClickListener {
	/** 交易类源文件对应的Activity宿主类 */
	final RegisteresclActivity activity ;

	/**
	 * 构造函数
	 * @param activity 交易类源文件对应的Activity宿主类
	 */
	OpenVideoClickListener(RegisteresclActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 关闭弹框
		activity.captchaPopup.dismiss();
		// envMissing true is the case that launches video, with request code 1000000. False shows
		// a toast ending in envValue.
		if (activity.envMissing) {
			Intent intent = new Intent(activity.context,
					VideoActivity.class);
			// 转到视频采集页面
			activity.startActivityForResult(intent, 1000000);
		} else {
			// 插件初始化失败，提示错误信息
			ToastUtil.showToast("插件初始化失败:" + activity.envValue);
		}
	}

}
