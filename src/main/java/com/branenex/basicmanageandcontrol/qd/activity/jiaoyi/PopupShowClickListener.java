/*
 * Shows the activity's prepared dialogPopup centred on the window, with contentScroll as the
 * anchor view and zero offsets.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.Gravity;
import android.view.View;

class PopupShowClickListener implements View.OnClickListener {
    final RegisterWeiBaojyActivity activity;

    PopupShowClickListener(RegisterWeiBaojyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialogPopup.showAtLocation(activity.contentScroll,
                Gravity.CENTER, 0, 0);
    }
}
