/*
 * Opens MImageDetailsActivity on the first image. It passes the activity's attachmentIds under
 * "image" and the start index 0 under "image_position".
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class LowFlyerImageDetail0ClickListener implements View.OnClickListener {
    final RegisterLowFlyerActivity registerLowFlyerActivity;

    LowFlyerImageDetail0ClickListener(RegisterLowFlyerActivity registerLowFlyerActivity) {
        this.registerLowFlyerActivity = registerLowFlyerActivity;
    }

    @Override
    public void onClick(View v) {
        Intent mintent = new Intent(registerLowFlyerActivity.context,
                                    MImageDetailsActivity.class);
        // Index 0 selects the first entry of attachmentIds; the sibling listeners differ only in
        // this value, using 1 and 2.
        mintent.putExtra("image_position", 0);
        // The field is read on each click, so the extra carries whatever attachmentIds holds at
        // that moment.
        mintent.putExtra("image",
                         registerLowFlyerActivity.attachmentIds);
        registerLowFlyerActivity.startActivity(mintent);
    }
}
