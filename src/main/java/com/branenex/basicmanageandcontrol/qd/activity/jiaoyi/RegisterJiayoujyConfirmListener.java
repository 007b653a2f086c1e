/*
 * Confirm button of the delete popup: it closes the popup, then asks the activity to delete the
 * picture whose id was captured when this listener was created.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class RegisterJiayoujyConfirmListener implements View.OnClickListener
{
    RegisterJiayoujyConfirmListener(RegisterJiayoujyActivity activity, String deleteId)
    {
        this.activity = activity;
        this.deleteId = deleteId;
    }

    public void onClick(View v)
    {
        activity.deletePopup.dismiss();
        activity.deletePicture(deleteId);
    }

    final RegisterJiayoujyActivity activity;
    private final String deleteId;
}
