/*
 * Dismisses the captcha popup. If activity.envMissing is true, it opens VideoActivity for a
 * result; otherwise it shows a plugin-initialisation failure toast with envValue appended.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class OpenVideoListener implements View.OnClickListener {

  final DetaileBafwActivity activity;

  OpenVideoListener(DetaileBafwActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.captchaPopup.dismiss();
    if (activity.envMissing) {
      Intent intent = new Intent(activity.context, VideoActivity.class);
      // Request code 100000 identifies the video result in onActivityResult.
      activity.startActivityForResult(intent, 100000);
    } else {
      // The message is the fixed prefix followed by envValue, so a null envValue is shown as the
      // text "null".
      ToastUtil.show("插件初始化失败:" + activity.envValue);
    }
  }
}
