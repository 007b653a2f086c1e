/*
 * Shows the activity's verifyCodePopup centred in the window with zero offset. contentScroll
 * serves only as the anchor view that showAtLocation needs for its window.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.Gravity;
import android.view.View;

class ShowPopupClickListener5 implements View.OnClickListener {

    final DetaileXiaoyuanActivity activity;

    ShowPopupClickListener5(DetaileXiaoyuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyCodePopup
                .showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
