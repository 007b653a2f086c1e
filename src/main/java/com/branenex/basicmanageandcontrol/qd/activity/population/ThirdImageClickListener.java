/*
 * Opens the image viewer at the third photo (index 2) of the activity's photoUrls; the whole
 * collection is passed with the start index, as the first and second image listeners also do.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ThirdImageClickListener implements View.OnClickListener {
    final RegisterFloatingPopulationActivity activity;

    ThirdImageClickListener(RegisterFloatingPopulationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 2);
        intent.putExtra("image", this.activity.photoUrls);
        this.activity.startActivity(intent);
    }
}
