/*
 * Forwards any click to RegisterXfsActivity.deleteRecord and ignores the clicked view, so the same
 * call runs whichever view it is attached to.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class DeleteRecordClickListener implements View.OnClickListener {
    private final RegisterXfsActivity activity;

    DeleteRecordClickListener(RegisterXfsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteRecord();
    }
}
