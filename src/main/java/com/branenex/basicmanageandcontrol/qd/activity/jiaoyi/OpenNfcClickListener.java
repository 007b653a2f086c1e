/*
 * Closes the capture-method popup and starts the NFC MainActivity for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

/**  启动NFC采集证件信息 */
class OpenNfcClickListener implements View.OnClickListener {
	/** 交易类源文件对应的Activity宿主类 */
	final RegisteresclActivity activity ;
	/**
	 * 构造函数
	 * @param activity 交易类源文件对应的Activity宿主类
	 */
	OpenNfcClickListener(RegisteresclActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 关闭弹框
		activity.captchaPopup.dismiss();
		// Request code 190 marks this return in the host's result callback. The popup was
		// dismissed just before, so it is gone when the NFC screen returns.
		Intent intent = new Intent(activity.context,
				MainActivity.class);
		// 转到nfc采集页面
		activity.startActivityForResult(intent, 190);
	}

}
