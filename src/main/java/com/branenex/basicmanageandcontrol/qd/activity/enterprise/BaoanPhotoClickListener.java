/*
 * Click handler that asks RegisterBaoanActivity to show its delete-picture dialog for the entry at
 * index 1 of urlsId.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class BaoanPhotoClickListener implements View.OnClickListener {
    RegisterBaoanActivity activity;

    BaoanPhotoClickListener(RegisterBaoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With fewer than two entries, the click does nothing.
        if (activity.urlsId.length > 1) {
            activity.showDeletePicDialog(activity.urlsId[1]);
        }
    }
}
