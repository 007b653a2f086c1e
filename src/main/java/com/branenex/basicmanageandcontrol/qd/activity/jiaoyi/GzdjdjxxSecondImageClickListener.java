/*
 * Click handler for the second photo slot; it shows the delete dialog for pendingNames[1] when
 * that entry exists.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class GzdjdjxxSecondImageClickListener implements View.OnClickListener{
    final RegisterGzdjdjxxActivity activity;
    GzdjdjxxSecondImageClickListener(RegisterGzdjdjxxActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void onClick(View v) {
        // Needs at least two names; with one or none the click does nothing.
        if (activity.pendingNames.length > 1)
            activity.showDeleteDialog(activity.pendingNames[1]);

    }
}
