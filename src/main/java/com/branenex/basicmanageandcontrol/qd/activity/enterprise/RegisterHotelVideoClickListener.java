/*
 * Closes yzmPopup2 and then branches on envMissing. When it is true, VideoActivity opens for a
 * result under request code 20000, the same code the scan listener uses. When it is false, a toast
 * shows envValue appended to the message instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class RegisterHotelVideoClickListener implements View.OnClickListener {

	final RegisterHotelActivity activity;
	RegisterHotelVideoClickListener(RegisterHotelActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.yzmPopup2.dismiss();
		if(activity.envMissing){
			Intent intent = new Intent(activity.context, VideoActivity.class);
			activity.startActivityForResult(intent, 20000);
		}else {
			ToastUtil.show("插件初始化失败:"+activity.envValue);
		}
	}
}
