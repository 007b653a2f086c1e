/*
 * Click on the first image slot of RegisterDmxDanweiActivity: when fileIds has at least one entry
 * it shows the delete dialog for fileIds[0]; with an empty array the click is ignored.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ImageSlot0ClickListener2 implements View.OnClickListener {

    final RegisterDmxDanweiActivity danweiActivity;

    ImageSlot0ClickListener2(RegisterDmxDanweiActivity registerDmxDanweiActivity) {
        danweiActivity = registerDmxDanweiActivity;
    }

    @Override
    public void onClick(View v) {
        if (danweiActivity.fileIds.length > 0) {
            danweiActivity.showDeleteDialog(danweiActivity.fileIds[0]);
        }
    }
}
