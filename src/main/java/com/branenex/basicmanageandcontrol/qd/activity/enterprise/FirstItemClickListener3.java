package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Opens the delete prompt for the first of urlsId; the length check skips it when there are no
 * old pictures.
 */
class FirstItemClickListener3 implements View.OnClickListener {
    final RegisterBaoanActivity activity;

    FirstItemClickListener3(RegisterBaoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.urlsId.length > 0) {
            this.activity.showDeletePicDialog(this.activity.urlsId[0]);
        }
    }
}
