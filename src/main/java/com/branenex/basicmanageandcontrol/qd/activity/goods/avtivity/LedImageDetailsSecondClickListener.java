/*
 * Opens MImageDetailsActivity with the activity's whole fileIds list, starting at index 1, so a
 * tap here shows the full gallery beginning at the second image.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class LedImageDetailsSecondClickListener implements View.OnClickListener {
    final RegisterLedActivity activity;

    LedImageDetailsSecondClickListener(RegisterLedActivity registerLedActivity) {
        this.activity = registerLedActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity.context, MImageDetailsActivity.class);
        // Position 1 is read as an index into the same fileIds extra, so that list needs at least
        // two entries for this start point to exist.
        intent.putExtra("image_position", 1);
        intent.putExtra("image", this.activity.fileIds);
        this.activity.startActivity(intent);
    }
}
