/*
 * Click handler that forwards the click to the activity's image1 by calling performClick, so
 * whatever listener image1 has runs instead.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class ProxyClickListener implements View.OnClickListener {
    final SuiShouPaiActivity suiShouPaiActivity;

    ProxyClickListener(SuiShouPaiActivity activity) {
        this.suiShouPaiActivity = activity;
    }

    @Override
    public void onClick(View v) {
        this.suiShouPaiActivity.image1.performClick();
    }
}
