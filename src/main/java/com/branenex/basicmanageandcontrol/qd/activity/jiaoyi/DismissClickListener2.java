/*
 * Click handler that only closes RegisterKaisuojyActivity's deleteDialog. No delete call is made.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
    final RegisterKaisuojyActivity activity;

    DismissClickListener2(RegisterKaisuojyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.deleteDialog.dismiss();
    }
}
