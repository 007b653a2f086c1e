/*
 * Click handler that opens MImageDetailsActivity on the first image: it passes the activity's
 * whole fileIds under "image" and index 0 under "image_position".
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

class FirstImageClickListener implements View.OnClickListener {
    final SuiShouPaiActivity suiShouPaiActivity;

    FirstImageClickListener(SuiShouPaiActivity activity) {
        this.suiShouPaiActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.suiShouPaiActivity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 0);
        intent.putExtra("image", this.suiShouPaiActivity.fileIds);
        this.suiShouPaiActivity.startActivity(intent);
    }
}
