/*
 * Click handler that sets WsxxActivity.picIndex to 1 before it shows picPopup centred over
 * contentScroll, so code acting on the popup's choice sees index 1.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.Gravity;
import android.view.View;

class PopupModeOneClickListener implements View.OnClickListener {

    WsxxActivity wsxxActivity;

    PopupModeOneClickListener(WsxxActivity wsxxActivity) {
        this.wsxxActivity = wsxxActivity;
    }

    @Override
    public void onClick(View v) {
        wsxxActivity.picIndex = 1;
        wsxxActivity.picPopup.showAtLocation(wsxxActivity.contentScroll, Gravity.CENTER,
                0, 0);
    }
}
