/*
 * Click handler that closes yzmPopup and then branches on envMissing. When envMissing is true it
 * starts VideoActivity under request code 1000000. When it is false it toasts a fixed prefix
 * followed by envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoScanListener implements OnClickListener {
  VideoScanListener(RegisterBaofeijyActivity parameter) {
    this.activity = parameter;
  }
  
  public void onClick(View view)
  {
	  this.activity.yzmPopup.dismiss();
	  if (this.activity.envMissing) {
	      Intent intent = new Intent(this.activity.context, VideoActivity.class);
	      this.activity.startActivityForResult(intent, 1000000);
	      return;
	    }
	    // envValue is concatenated as it is, so a null value shows as the text null.
	    ToastUtil.show("插件初始化失败:" + this.activity.envValue);
  }

private final RegisterBaofeijyActivity activity;
}
