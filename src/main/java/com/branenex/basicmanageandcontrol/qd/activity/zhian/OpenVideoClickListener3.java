/*
 * Closes the yzm popup on DetaileWbActivity. When the activity's envMissing flag is true, it
 * launches VideoActivity for a result under request code 100000. Otherwise it shows a
 * plugin-initialisation failure toast with envValue appended.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;

class OpenVideoClickListener3 implements View.OnClickListener {
	final DetaileWbActivity wbActivity;

	OpenVideoClickListener3(DetaileWbActivity wbActivity) {
		this.wbActivity = wbActivity;
	}

	@Override
	public void onClick(View v) {
		wbActivity.yzmPopup.dismiss();
		// 返回正常则启动
		if (wbActivity.envMissing) {
			Intent intent = new Intent(wbActivity.context, VideoActivity.class);
			wbActivity.startActivityForResult(intent, 100000);
		} else {
			ToastUtil.show("插件初始化失败:" + wbActivity.envValue);
		}
	}
}
