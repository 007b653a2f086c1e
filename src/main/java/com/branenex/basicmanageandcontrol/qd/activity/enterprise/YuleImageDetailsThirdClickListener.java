/*
 * Opens MImageDetailsActivity on a RegisterYuleActivity, starting at the third entry. Unlike the
 * RegisterYuangongActivity variants, it sends attachIds, not attachmentUrls, as the "image" extra.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class YuleImageDetailsThirdClickListener implements View.OnClickListener {
    final RegisterYuleActivity activity;
    YuleImageDetailsThirdClickListener(RegisterYuleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity.context,
                MImageDetailsActivity.class);
        // Start position 2 indexes into attachIds below. It is not range-checked here.
        i.putExtra("image_position", 2);
        i.putExtra("image", activity.attachIds);
        // The viewer is started with plain startActivity, so it returns no result to this
        // activity.
        activity.startActivity(i);
    }
}
