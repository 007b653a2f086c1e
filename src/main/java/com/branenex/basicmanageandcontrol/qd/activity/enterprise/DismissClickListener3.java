/*
 * Cancel button of confirmDeletePopup in RegisterHlwyycsActivity. It only hides the popup, so no
 * attachment is deleted.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DismissClickListener3 implements View.OnClickListener {
    final RegisterHlwyycsActivity activity;

    DismissClickListener3(RegisterHlwyycsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.confirmDeletePopup.dismiss();
    }
}
