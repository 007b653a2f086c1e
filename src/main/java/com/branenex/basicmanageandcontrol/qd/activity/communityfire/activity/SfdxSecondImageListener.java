package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

/**
 * 查看第二张图
 */
class SfdxSecondImageListener implements View.OnClickListener {
    final SfdxActivity activity;

    SfdxSecondImageListener(SfdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        // Same as the first-image listener, except the viewer starts at position 1 of the same
        // itemsA array.
        intent.putExtra("image_position", 1);
        intent.putExtra("image", activity.itemsA);
        activity.startActivity(intent);
    }
}
