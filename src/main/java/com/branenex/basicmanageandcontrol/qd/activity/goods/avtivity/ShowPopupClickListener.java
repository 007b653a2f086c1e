/*
 * Shows the activity's captchaPopup centred with no offset, using contentScroll as the parent view
 * that anchors the popup window.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.Gravity;
import android.view.View;

class ShowPopupClickListener implements View.OnClickListener {
    final RegisterClxxActivity activity;

    ShowPopupClickListener(RegisterClxxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.captchaPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
    }
