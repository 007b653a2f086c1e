/*
 * Closes the activity's picDelPopup without calling logoff, so it works as the cancel choice
 * beside DismissAndInvokeClickListener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DismissDialogClickListener2 implements View.OnClickListener {
    final RegisterZhongdianActivity activity;

    DismissDialogClickListener2(RegisterZhongdianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.picDelPopup.dismiss();
    }
}
