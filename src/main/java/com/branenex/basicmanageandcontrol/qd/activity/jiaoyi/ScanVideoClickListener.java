/*
 * Closes the verify popup, then either starts VideoActivity for a result or reports the plugin
 * initialisation failure with envValue appended.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class ScanVideoClickListener implements View.OnClickListener {
	ScanVideoClickListener(RegisterYinshuajyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.verifyPopup.dismiss();
		
		// VideoActivity starts only when envMissing is true; request code 1000000 marks its
		// result.
		if(activity.envMissing==true){
			Intent intent = new Intent(activity.context, VideoActivity.class);
			activity.startActivityForResult(intent, 1000000);
		}else {
			ToastUtil.show("插件初始化失败:"+activity.envValue);
		}
	}
	final RegisterYinshuajyActivity activity;
}
