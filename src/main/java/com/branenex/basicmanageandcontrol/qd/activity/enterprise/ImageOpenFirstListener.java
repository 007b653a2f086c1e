/*
 * On click, opens MImageDetailsActivity at image position 0 and passes it the full attachmentIds
 * value. The second and third image listeners differ only in the starting position, 1 and 2.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ImageOpenFirstListener implements View.OnClickListener {
  final RegisterguanzhidaojuActivity activity;
  ImageOpenFirstListener(RegisterguanzhidaojuActivity activity) { this.activity = activity; }
  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
    intent.putExtra("image_position", 0);
    intent.putExtra("image", activity.attachmentIds);
    activity.startActivity(intent);
  }
}
