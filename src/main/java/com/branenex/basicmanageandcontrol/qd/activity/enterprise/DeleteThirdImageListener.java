/*
 * Same as the second-image delete, but for index 2. With fewer than three ids in splitIds the
 * click is ignored.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DeleteThirdImageListener implements View.OnClickListener {

    final RegisterQitaActivity activity;

    DeleteThirdImageListener(RegisterQitaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.splitIds.length > 2) {
            activity.showDeletePopup(activity.splitIds[2]);
        }
    }
}
