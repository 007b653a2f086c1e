package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class OpenImageOneClickListener implements View.OnClickListener {
    final RegisterAtmActivity activity;

    OpenImageOneClickListener(RegisterAtmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens the viewer at position 1 over the whole path list, so the positions must
        // follow that list's order.
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 1);
        intent.putExtra("image",activity.path);
        activity.startActivity(intent);
    }
}
