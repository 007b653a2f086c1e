/*
 * Click handler that forwards every click to the activity's cancelTask method and keeps the
 * activity only to reach that method.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final SuiShouPaiActivity suiShouPaiActivity;

    ActionClickListener(SuiShouPaiActivity activity) {
        this.suiShouPaiActivity = activity;
    }

    @Override
    public void onClick(View v) {
        this.suiShouPaiActivity.cancelTask();
    }
}
