/*
 * On click, opens MImageDetailsActivity at image position 1, the second entry. Like its sibling
 * listeners, it passes the full attachmentIds value rather than one single entry.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ImageOpenSecondListener implements View.OnClickListener {
  final RegisterguanzhidaojuActivity activity;
  ImageOpenSecondListener(RegisterguanzhidaojuActivity activity) { this.activity = activity; }
  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
    intent.putExtra("image_position", 1);
    intent.putExtra("image", activity.attachmentIds);
    activity.startActivity(intent);
  }
}
