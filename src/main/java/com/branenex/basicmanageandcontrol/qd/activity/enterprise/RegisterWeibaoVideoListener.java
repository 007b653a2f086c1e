/*
 * Click handler that closes yzmPopup and then either opens VideoActivity for a result under
 * request code 100000 or shows an error toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class RegisterWeibaoVideoListener implements View.OnClickListener
{
	final RegisterWeibaoActivity activity;
	
	RegisterWeibaoVideoListener(RegisterWeibaoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.yzmPopup.dismiss();
		
		// The video screen opens only when envMissing is true; otherwise the toast appends
		// envValue to the plugin-init-failed message.
		if (activity.envMissing) {// 环境初始化检测
			Intent intent = new Intent(activity.context, VideoActivity.class);
			activity.startActivityForResult(intent, 100000);
		} else {
			ToastUtil.showError("插件初始化失败:" + activity.envValue);
		}
	}
}
