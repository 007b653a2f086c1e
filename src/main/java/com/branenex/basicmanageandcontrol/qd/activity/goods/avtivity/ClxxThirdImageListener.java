/*
 * Click handler that opens MImageDetailsActivity with the activity's oldFileIds array and starts
 * it at index 2, the third image.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ClxxThirdImageListener implements View.OnClickListener {
    final RegisterClxxActivity activity;

    ClxxThirdImageListener(RegisterClxxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //查看大图
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        // Index 2 matches the third thumbnail, and the first and second image listeners send 0 and
        // 1 with the same array.
        intent.putExtra("image_position", 2);
        intent.putExtra("image", activity.oldFileIds);
        activity.startActivity(intent);
    }
}
