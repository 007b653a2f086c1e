/*
 * Click handler for the third photo slot; it shows the delete dialog for pendingNames[2] when that
 * entry exists.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class GzdjdjxxThirdImageClickListener implements View.OnClickListener{
    final RegisterGzdjdjxxActivity activity;
    GzdjdjxxThirdImageClickListener(RegisterGzdjdjxxActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void onClick(View v) {
        // Needs at least three names; with fewer the click does nothing.
        if (activity.pendingNames.length > 2)
            activity.showDeleteDialog(activity.pendingNames[2]);
    }
}
