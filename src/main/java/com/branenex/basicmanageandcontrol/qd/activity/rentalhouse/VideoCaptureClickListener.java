/*
 * Dismisses secondMenuDialog and opens VideoActivity for a result with request code 20000, but
 * only when envMissing is true. Otherwise it shows a plugin initialisation failure toast with
 * envValue appended. NfcScanClickListener uses the same request code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoCaptureClickListener implements View.OnClickListener {

	VideoCaptureClickListener(RegisterRentalHouseActivity activity) {
		activity1 = activity;
	}

	public void onClick(View v) {
		activity1.secondMenuDialog.dismiss();
		if(activity1.envMissing){
			Intent it = new Intent(activity1.context,
					VideoActivity.class);
			activity1.startActivityForResult(it, 20000);
		}else{
			ToastUtil.show("插件初始化失败:"+activity1.envValue);
		}
		
	}
	final RegisterRentalHouseActivity activity1;
}
