package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Confirm button of the delete dialog. It closes the dialog, then deletes the attachment bound at
 * construction.
 */
class YuleDialogConfirmListener implements View.OnClickListener {
    final RegisterYuleActivity activity;
    private final String label;

    YuleDialogConfirmListener(RegisterYuleActivity activity, String label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        activity.picDeletePopup.dismiss();
        activity.deleteAttach(label);
    }
}
