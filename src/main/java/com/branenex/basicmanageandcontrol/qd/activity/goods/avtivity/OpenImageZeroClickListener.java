package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class OpenImageZeroClickListener implements View.OnClickListener {
    final RegisterAtmActivity activity;

    OpenImageZeroClickListener(RegisterAtmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens the viewer at position 0 over the whole path list, so the positions must
        // follow that list's order.
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 0);
        intent.putExtra("image",activity.path);
        activity.startActivity(intent);
    }
    }
