/*
 * Click handler that opens MImageDetailsActivity on the third image: it passes the activity's
 * whole fileIds under "image" and index 2 under "image_position". It matches the first-image
 * listener except for that index.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

class ThirdImageClickListener implements View.OnClickListener {
    final SuiShouPaiActivity suiShouPaiActivity;

    ThirdImageClickListener(SuiShouPaiActivity activity) {
        this.suiShouPaiActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.suiShouPaiActivity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 2);
        intent.putExtra("image", this.suiShouPaiActivity.fileIds);
        this.suiShouPaiActivity.startActivity(intent);
    }
}
