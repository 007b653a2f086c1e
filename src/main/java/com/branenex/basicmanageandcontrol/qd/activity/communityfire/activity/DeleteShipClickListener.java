/*
 * Forwards a click to SfdxActivity.deleteSfdx, so the delete behaviour lives entirely in the
 * activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class DeleteShipClickListener implements View.OnClickListener {
    final SfdxActivity activity;

    DeleteShipClickListener(SfdxActivity activitesfdxActivity) {
        this.activity = activitesfdxActivity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteSfdx();
    }
}
