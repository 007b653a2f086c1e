package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;

/**
 * 确认删除照片
 */
class ApplyStringClickListener implements View.OnClickListener {
    final    RegisterRentalHouseActivity activity;
    private final            String                       pkid;

    /**
     * pkid is fixed when the listener is built, so each picture to delete needs its own listener.
     */
    ApplyStringClickListener(RegisterRentalHouseActivity activity, String pkid) {
        this.activity = activity;
        this.pkid = pkid;
    }

    public void onClick(View v) {
        // The dialog closes before the deletion call runs.
        this.activity.picDeleteDialog.dismiss();
        this.activity.deleteAttachment(this.pkid);
    }
}
