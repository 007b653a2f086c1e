/*
 * Opens MImageDetailsActivity to show the unit's images, passing the whole pkids value as "image"
 * and 0 as "image_position".
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class DanweiImageViewZeroClickListener implements View.OnClickListener {
    final RegisterDmxDanweiActivity activity;

    DanweiImageViewZeroClickListener(RegisterDmxDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(activity.context, MImageDetailsActivity.class);
        // DanweiImageViewOneClickListener uses 1 and DanweiImageViewTwoClickListener uses 2, so
        // the three listeners differ only in this index.
        in.putExtra("image_position", 0);
        in.putExtra("image", activity.pkids);
        // It uses a plain startActivity because no result is read back.
        activity.startActivity(in);
    }
}
