/*
 * Asks RegisterAtmActivity to delete the attachment whose id is pathId[2], doing nothing when
 * pathId holds fewer than three entries.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class ThumbnailTwoClickListener implements View.OnClickListener {
    final RegisterAtmActivity activity;

    ThumbnailTwoClickListener(RegisterAtmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.pathId.length > 2)
            activity.deleteAttachment(activity.pathId[2]);
    }
}
