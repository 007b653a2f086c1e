/*
 * Closes the code popup first. If envMissing is true, it opens VideoActivity for a result under
 * request code 1000000. Otherwise it shows a toast of "插件初始化失败:" followed by envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoCaptureClickListener implements View.OnClickListener {
	VideoCaptureClickListener(final RegisterGuanzhidaojujyActivity activity) {
		this.activity = activity;
	}

	final RegisterGuanzhidaojujyActivity activity;

	@Override
	public void onClick(View v) {
		activity.codePopup.dismiss();
		if (activity.envMissing) {
			Intent i = new Intent(activity.context, VideoActivity.class);
			activity.startActivityForResult(i, 1000000);
		} else {
			ToastUtil.show("插件初始化失败:" + activity.envValue);
		}
	}
}
