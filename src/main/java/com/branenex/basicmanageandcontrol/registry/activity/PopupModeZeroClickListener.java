/*
 * Does the same as the index-1 handler, but sets WsxxActivity.picIndex to 0 before picPopup is
 * shown centred over contentScroll with no offset.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.Gravity;
import android.view.View;

class PopupModeZeroClickListener implements View.OnClickListener {

    WsxxActivity wsxxActivity;

    PopupModeZeroClickListener(WsxxActivity wsxxActivity) {
        this.wsxxActivity = wsxxActivity;
    }

    @Override
    public void onClick(View v) {
        wsxxActivity.picIndex = 0;
        wsxxActivity.picPopup.showAtLocation(wsxxActivity.contentScroll, Gravity.CENTER, 0, 0);

    }
}
