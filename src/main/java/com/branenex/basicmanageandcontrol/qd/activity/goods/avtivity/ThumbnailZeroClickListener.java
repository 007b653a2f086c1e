/*
 * Asks RegisterAtmActivity to delete the attachment whose id is pathId[0], doing nothing when
 * pathId is empty, which keeps the index in bounds.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class ThumbnailZeroClickListener implements View.OnClickListener {
    final RegisterAtmActivity activity;

    ThumbnailZeroClickListener(RegisterAtmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.pathId.length > 0)
            activity.deleteAttachment(activity.pathId[0]);
    }
    }
