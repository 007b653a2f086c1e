/*
 * Confirms the photo-delete popup by closing it and then asking the activity to remove the photo
 * whose id was bound at construction.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class DismissThenRunClickListener implements View.OnClickListener {

    final Register2shoujyActivity activity;
    /**
     * Fixed when the listener is built, so a different photo id needs a new listener instance.
     */
    private final String pkid;

    DismissThenRunClickListener(Register2shoujyActivity activity,String pkid) {
        this.activity = activity;
        this.pkid = pkid;
    }

    @Override
    public void onClick(View v) {
        // dissmiss
        activity.picDeletePopup.dismiss();
        // The popup is dismissed before logoffPhoto runs.
        activity.logoffPhoto(pkid);
    }

}
