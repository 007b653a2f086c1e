/*
 * Opens MImageDetailsActivity on click, passing the activity's pictureIds and start position 0.
 * The sibling listeners differ only in that position.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class GoodsImageDetail0Listener implements View.OnClickListener {

    final RegisterGoodsActivity activity;

    GoodsImageDetail0Listener(RegisterGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        // Position 0 selects the first entry of the pictureIds extra. The detail screen still
        // receives the whole pictureIds value, read at click time.
        intent.putExtra("image_position", 0);
        intent.putExtra("image", activity.pictureIds);
        activity.startActivity(intent);
    }
}
