/*
 * Dismisses the RegisterGongxiangqicheActivity popup and either starts VideoActivity for a result
 * under request code 1000000 or shows a plugin-initialisation failure toast that includes
 * envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class RegisterGongxiangqicheVideoListener implements OnClickListener {

	final RegisterGongxiangqicheActivity activity;

	RegisterGongxiangqicheVideoListener(RegisterGongxiangqicheActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		// VideoActivity is launched only when envMissing is true; otherwise the toast appends
		// envValue to explain the failure.
		if (activity.envMissing) {
			Intent intent = new Intent(activity.context, VideoActivity.class);
			activity.startActivityForResult(intent, 1000000);
		} else {
			ToastUtil.showToast("插件初始化失败:" + activity.envValue);
		}
	}
}
