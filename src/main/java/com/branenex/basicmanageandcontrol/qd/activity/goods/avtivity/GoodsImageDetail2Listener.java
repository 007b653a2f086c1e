/*
 * Opens MImageDetailsActivity on click, passing the activity's pictureIds and start position 2.
 * Otherwise it is the same as the position-0 listener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class GoodsImageDetail2Listener implements View.OnClickListener {

    final RegisterGoodsActivity activity;

    GoodsImageDetail2Listener(RegisterGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        // Position 2 selects the third entry of the pictureIds extra. The detail screen still
        // receives the whole pictureIds value, read at click time.
        intent.putExtra("image_position", 2);
        intent.putExtra("image", activity.pictureIds);
        activity.startActivity(intent);
    }
}
