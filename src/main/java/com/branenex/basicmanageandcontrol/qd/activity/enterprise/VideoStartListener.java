/*
 * On click, dismisses the activity's identifyPopup. Then it either starts VideoActivity for a
 * result or shows a toast that ends with the activity's envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoStartListener implements View.OnClickListener {
  final RegisterguanzhidaojuActivity activity;
  VideoStartListener(RegisterguanzhidaojuActivity activity) { this.activity = activity; }
  @Override
  public void onClick(View v) {
    // The popup is closed before either branch runs, so it is gone whichever path is taken.
    activity.identifyPopup.dismiss();
    // Only envMissing decides the branch: true launches the video screen under request code
    // 100000, and false shows the toast.
    if (activity.envMissing) {
      Intent intent = new Intent(activity.context, VideoActivity.class);
      activity.startActivityForResult(intent, 100000);
    } else {
      ToastUtil.show("插件初始化失败:" + activity.envValue);
    }
  }
}
