/*
 * Closes the picture-delete popup of RegisterJdcxsActivity without deleting anything;
 * ItemSelectClickListener is the path that deletes.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DismissClickListener4 implements View.OnClickListener {
    final RegisterJdcxsActivity activity;

    DismissClickListener4(RegisterJdcxsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.picDeletePopup.dismiss();
    }
}
