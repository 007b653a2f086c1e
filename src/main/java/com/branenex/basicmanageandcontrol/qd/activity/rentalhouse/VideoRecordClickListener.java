/*
 * Works like VideoCaptureClickListener, but it closes captchaDialog and uses request code
 * 100*100*100, which is 1,000,000. VideoActivity opens only when envMissing is true; otherwise a
 * toast reports the plugin failure with envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoRecordClickListener implements View.OnClickListener {

	VideoRecordClickListener(RegisterRentalHouseActivity activity) {
		activity1 = activity;
	}

	public void onClick(View v) {
		activity1.captchaDialog.dismiss();
		if(activity1.envMissing){
			Intent it = new Intent(activity1.context,
					VideoActivity.class);
			activity1.startActivityForResult(it, 100*100*100);
		}else{
			ToastUtil.show("插件初始化失败:"+activity1.envValue);
		}
		
	}

	final RegisterRentalHouseActivity activity1;
}
