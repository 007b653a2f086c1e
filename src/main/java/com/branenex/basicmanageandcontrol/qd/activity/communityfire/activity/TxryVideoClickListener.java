/*
 * Closes the code popup and starts VideoActivity for result with request code 100000 when the
 * activity's envMissing flag is true; when it is false, it shows a toast containing envValue
 * instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class TxryVideoClickListener implements View.OnClickListener {
	final TxryActivity txryActivity;
	TxryVideoClickListener(TxryActivity activity)
	{
		txryActivity = activity;
	}
	
	@Override
	public void onClick(View v) {
		txryActivity.codePopup.dismiss();
		if (txryActivity.envMissing){
			Intent intent = new Intent(txryActivity.context, VideoActivity.class);
			txryActivity.startActivityForResult(intent, 100000);
		}else{
			ToastUtil.showToast("插件初始化失败:" + txryActivity.envValue);
		}
	}

}
