/*
 * Confirm button of the picture-delete popup: it dismisses picDeletePopup first, then passes the
 * id captured at construction to the activity's logoffAttachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class RegisterJinyinjyConfirmListener implements View.OnClickListener
{
    RegisterJinyinjyConfirmListener(RegisterJinyinjyActivity activity, String deleteId)
    {
        this.activity = activity;
        this.deleteId = deleteId;
    }

    public void onClick(View v)
    {
        activity.picDeletePopup.dismiss();
        activity.logoffAttachment(deleteId);
    }

    final RegisterJinyinjyActivity activity;
    private final String deleteId;
}
