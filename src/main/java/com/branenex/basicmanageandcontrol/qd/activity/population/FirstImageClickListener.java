/*
 * Opens the full-screen image viewer at the first photo, passing the activity's whole photoUrls
 * collection and start index 0; the second and third image listeners do the same with indexes 1
 * and 2.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class FirstImageClickListener implements View.OnClickListener {
    final RegisterFloatingPopulationActivity activity;

    FirstImageClickListener(RegisterFloatingPopulationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 0);
        intent.putExtra("image", this.activity.photoUrls);
        this.activity.startActivity(intent);
    }
}
