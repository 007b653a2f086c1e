/*
 * Click handler that opens MImageDetailsActivity with the activity's oldFileIds array and starts
 * it at index 1, the second image.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ClxxSecondImageListener implements View.OnClickListener {
    final RegisterClxxActivity activity;

    ClxxSecondImageListener(RegisterClxxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //查看大图
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        // Index 1 matches the second thumbnail, and the first and third image listeners send 0 and
        // 2 with the same array.
        intent.putExtra("image_position", 1);
        intent.putExtra("image", activity.oldFileIds);
        activity.startActivity(intent);
    }
}
