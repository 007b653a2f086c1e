/*
 * Offers deletion of the activity's first attached file by opening the delete dialog for that
 * name.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class PickImageClickListener implements View.OnClickListener {
    final RegisterYaodianActivity activity;

    PickImageClickListener(final RegisterYaodianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With an empty fileNames array, the click does nothing.
        if (activity.fileNames.length > 0) activity.showDeletePicDialog(activity.fileNames[0]);
    }
}
