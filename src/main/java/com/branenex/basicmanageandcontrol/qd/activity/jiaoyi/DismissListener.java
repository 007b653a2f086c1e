/*
 * Click handler that only dismisses deletePopup of RegisterDiandangjyActivity and has no other
 * effect.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class DismissListener implements View.OnClickListener {
    final RegisterDiandangjyActivity activity;

    DismissListener(RegisterDiandangjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.deletePopup.dismiss();
    }
}
