package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class OpenVideoRecordListener implements View.OnClickListener {
  final RegisterShipinActivity activity;

  OpenVideoRecordListener(RegisterShipinActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.verifyDialog1.dismiss();
    // VideoActivity is started with request code 100000 only while envMissing is true. Otherwise a
    // toast shows the failure text followed by envValue, and nothing is launched.
    if (this.activity.envMissing) {
      Intent intent = new Intent(this.activity.context, VideoActivity.class);
      this.activity.startActivityForResult(intent, 100000);
    } else
      ToastUtil.show("插件初始化失败:" + this.activity.envValue);
  }
}
