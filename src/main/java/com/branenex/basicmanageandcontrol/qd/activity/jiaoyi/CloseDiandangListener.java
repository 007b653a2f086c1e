/*
 * Click handler that only finishes RegisterDiandangjyActivity, returning to the screen beneath it
 * in the back stack.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class CloseDiandangListener implements View.OnClickListener {
    final RegisterDiandangjyActivity activity;

    CloseDiandangListener(RegisterDiandangjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
