/*
 * Closes the delete popup without deleting anything; ConfirmClickListener is the one that also
 * deletes.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final RegisterYaodianActivity activity;


    DismissClickListener(final RegisterYaodianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.deletePopup.dismiss();
    }
}
