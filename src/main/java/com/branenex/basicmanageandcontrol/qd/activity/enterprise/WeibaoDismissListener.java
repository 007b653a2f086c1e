/*
 * The cancel action of the picture delete popup. It only closes the popup and deletes nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class WeibaoDismissListener implements View.OnClickListener {
    final RegisterWeibaoActivity activity;

    WeibaoDismissListener(RegisterWeibaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.picDeletePopup.dismiss();
    }
}
