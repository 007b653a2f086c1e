/*
 * Cancel button of the delete popup: it only dismisses activity.deletePopup and leaves the
 * pictures as they are.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class RegisterJiayoujyDismissListener implements View.OnClickListener
{
    RegisterJiayoujyDismissListener(RegisterJiayoujyActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.deletePopup.dismiss();
    }

    final RegisterJiayoujyActivity activity;
}
