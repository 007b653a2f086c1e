/*
 * Opens MImageDetailsActivity with the whole activity.fileUrls extra and an "image_position" of 1.
 * The three View*ImageListener classes differ only in that starting index.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ViewSecondImageListener implements View.OnClickListener {
  final RegisterShipinActivity activity;

  ViewSecondImageListener(RegisterShipinActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
    intent.putExtra("image_position", 1);
    intent.putExtra("image", activity.fileUrls);
    activity.startActivity(intent);
  }
}
