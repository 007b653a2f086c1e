/*
 * Opens MImageDetailsActivity with the activity's whole fileIds list, starting at index 0, so a
 * tap here shows the full gallery beginning at the first image.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class LedImageDetailsFirstClickListener implements View.OnClickListener {
    final RegisterLedActivity activity;

    LedImageDetailsFirstClickListener(RegisterLedActivity registerLedActivity) {
        this.activity = registerLedActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity.context, MImageDetailsActivity.class);
        // "image_position" is an index into fileIds. The second and third listeners differ only in
        // passing 1 and 2.
        intent.putExtra("image_position", 0);
        intent.putExtra("image", this.activity.fileIds);
        this.activity.startActivity(intent);
    }
}
