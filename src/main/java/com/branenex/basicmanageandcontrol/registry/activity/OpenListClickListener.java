/*
 * Click handler that opens SuiShouPaiListActivity without finishing the current activity, so the
 * user can return to it. Unlike NavigateListResponseHandler, it sends no request first.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

class OpenListClickListener implements View.OnClickListener {
    final SuiShouPaiActivity suiShouPaiActivity;

    OpenListClickListener(SuiShouPaiActivity activity) {
        this.suiShouPaiActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.suiShouPaiActivity.context, SuiShouPaiListActivity.class);
        this.suiShouPaiActivity.startActivity(intent);
    }
}
