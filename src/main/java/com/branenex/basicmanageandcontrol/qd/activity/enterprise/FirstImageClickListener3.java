/*
 * Offers deletion of the first file of RegisterJdcxsActivity by passing fileNames[0] to
 * showDeletePicDialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class FirstImageClickListener3 implements View.OnClickListener {
    final RegisterJdcxsActivity activity;

    FirstImageClickListener3(RegisterJdcxsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With an empty fileNames array the tap does nothing.
        if (activity.fileNames.length > 0) {
            activity.showDeletePicDialog(activity.fileNames[0]);
        }
    }
}
