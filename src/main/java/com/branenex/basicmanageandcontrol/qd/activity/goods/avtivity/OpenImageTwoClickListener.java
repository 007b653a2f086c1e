package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class OpenImageTwoClickListener implements View.OnClickListener {
    final RegisterAtmActivity activity;

    OpenImageTwoClickListener(RegisterAtmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens the viewer at position 2 over the whole path list, so the positions must
        // follow that list's order.
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 2);
        intent.putExtra("image",activity.path);
        activity.startActivity(intent);
    }
}
