/*
 * Ends DdcListActivity through finish() when its back control is tapped; the listener holds no
 * other state.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

class DdcBackClickListener implements View.OnClickListener {
    final DdcListActivity activity;

    DdcBackClickListener(DdcListActivity listActivity) {
        activity = listActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
