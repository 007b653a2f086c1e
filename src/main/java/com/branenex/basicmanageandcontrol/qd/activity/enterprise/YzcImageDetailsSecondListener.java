/*
 * Opens MImageDetailsActivity on the whole attachIds array with image_position 1, and expects no
 * result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class YzcImageDetailsSecondListener implements View.OnClickListener {
    final RegisterYzcActivity activity;

    YzcImageDetailsSecondListener(RegisterYzcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context,
                MImageDetailsActivity.class);
        // Position 1 is the second entry of attachIds, the same array the First and Third
        // listeners send with 0 and 2.
        intent.putExtra("image_position", 1);
        intent.putExtra("image", activity.attachIds);
        activity.startActivity(intent);
    }
}
