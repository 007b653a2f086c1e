/*
 * Closes picDeletePopup without deleting anything; YuleDialogConfirmListener is the path that
 * calls deleteAttach.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class YuleDialogDismissListener implements View.OnClickListener {
    final RegisterYuleActivity activity;

    YuleDialogDismissListener(RegisterYuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.picDeletePopup.dismiss();
    }
}
