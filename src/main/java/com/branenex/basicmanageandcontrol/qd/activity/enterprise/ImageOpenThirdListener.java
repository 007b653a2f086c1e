/*
 * On click, opens MImageDetailsActivity at image position 2, the third entry. Like its sibling
 * listeners, it passes the full attachmentIds value rather than one single entry.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ImageOpenThirdListener implements View.OnClickListener {
  final RegisterguanzhidaojuActivity activity;
  ImageOpenThirdListener(RegisterguanzhidaojuActivity activity) { this.activity = activity; }
  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
    intent.putExtra("image_position", 2);
    intent.putExtra("image", activity.attachmentIds);
    activity.startActivity(intent);
  }
}
