package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.Gravity;
import android.view.View;

class ShowPopupClickListener implements android.view.View.OnClickListener {

    final RegisterActivity activity;

    ShowPopupClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Sets currentPicIndex to 1 before showing the popup, centred on the scroll
        // view.
        activity.currentPicIndex = 1;
        activity.picPopup.showAtLocation(activity.scrollView, Gravity.CENTER, 0, 0);
    }
}
