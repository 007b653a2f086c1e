/*
 * Cancel option of the activity's delete popup; it only dismisses picDeletePopup and leaves the
 * photo untouched.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class GzdjdjxxDialogCancelClickListener implements View.OnClickListener{
    final RegisterGzdjdjxxActivity activity;
    GzdjdjxxDialogCancelClickListener(RegisterGzdjdjxxActivity registerActivity) {
        activity = registerActivity;
    }
    @Override
    public void onClick(View v) {
        activity.picDeletePopup.dismiss();
    }
}
