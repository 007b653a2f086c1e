package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;

/**
 * 确认删除照片
 */
class ApplyStringClickListener implements View.OnClickListener {
    final    RegisterRentalHouseActivity activity;
    private final            String                       item;

    /**
     * item is fixed when the listener is built, so each picture to delete needs its own listener.
     */
    ApplyStringClickListener(RegisterRentalHouseActivity activity, String item) {
        this.activity = activity;
        this.item = item;
    }

    public void onClick(View v) {
        // The dialog closes before the deletion call runs.
        this.activity.picDeleteDialog.dismiss();
        this.activity.deleteAttachment(this.item);
    }
}
