/*
 * Dismisses the activity's picture-delete popup on click and, unlike DialogConfirmListener,
 * deletes nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.view.View;

class DialogDismissListener implements View.OnClickListener{

    final RegisterMemberActivity activity;

    DialogDismissListener(RegisterMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.picDeletePopup.dismiss();
    }
}
