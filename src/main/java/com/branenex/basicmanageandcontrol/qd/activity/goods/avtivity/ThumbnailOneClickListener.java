/*
 * Asks RegisterAtmActivity to delete the attachment whose id is pathId[1], doing nothing when
 * pathId holds fewer than two entries.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class ThumbnailOneClickListener implements View.OnClickListener {
    final RegisterAtmActivity activity;

    ThumbnailOneClickListener(RegisterAtmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.pathId.length > 1)
            activity.deleteAttachment(activity.pathId[1]);
    }
}
