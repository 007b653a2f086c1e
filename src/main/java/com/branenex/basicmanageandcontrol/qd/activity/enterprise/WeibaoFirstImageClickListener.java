/*
 * A tap on the first image opens the delete dialog for fileIds[0]. When fileIds is empty, the tap
 * does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class WeibaoFirstImageClickListener implements View.OnClickListener {
    final RegisterWeibaoActivity activity;

    WeibaoFirstImageClickListener(RegisterWeibaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.fileIds.length > 0) {
            activity.showDeletePicDialog(activity.fileIds[0]);
        }
    }
}
