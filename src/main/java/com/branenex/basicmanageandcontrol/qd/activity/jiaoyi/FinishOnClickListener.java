/*
 * Closes the owning DaoJuXinXiListActivity on click and holds no other state.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class FinishOnClickListener implements android.view.View.OnClickListener {
    final DaoJuXinXiListActivity activity;

    FinishOnClickListener(DaoJuXinXiListActivity outerActivity) {
        activity = outerActivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
