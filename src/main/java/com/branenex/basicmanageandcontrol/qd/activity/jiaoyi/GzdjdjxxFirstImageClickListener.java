/*
 * Click handler for the first photo slot; it shows the delete dialog for pendingNames[0] when that
 * entry exists.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class GzdjdjxxFirstImageClickListener implements View.OnClickListener{
    final RegisterGzdjdjxxActivity activity;
    GzdjdjxxFirstImageClickListener(RegisterGzdjdjxxActivity registerActivity) {
        activity = registerActivity;
    }
    @Override
    public void onClick(View v) {
        // The length check keeps an empty list of names from throwing.
        if (activity.pendingNames.length > 0)
            activity.showDeleteDialog(activity.pendingNames[0]);
    }
}
