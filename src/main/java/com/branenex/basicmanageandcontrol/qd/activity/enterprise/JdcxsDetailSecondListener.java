package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class JdcxsDetailSecondListener implements View.OnClickListener {
    final RegisterJdcxsActivity jdcxsActivity;

    JdcxsDetailSecondListener(RegisterJdcxsActivity registerJdcxsActivity) {
        this.jdcxsActivity = registerJdcxsActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.jdcxsActivity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 1);
        // The whole fileIds array is passed so the viewer can page through every image;
        // JdcxsDetailFirst, Second and Third differ only in image_position (0, 1, 2).
        intent.putExtra("image", this.jdcxsActivity.fileIds);
        this.jdcxsActivity.startActivity(intent);
    }
}
