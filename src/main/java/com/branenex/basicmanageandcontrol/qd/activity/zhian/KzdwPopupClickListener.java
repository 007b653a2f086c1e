package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.Gravity;
import android.view.View;

class KzdwPopupClickListener implements View.OnClickListener {
    final private DetaileKzdwActivity activity;
    KzdwPopupClickListener(DetaileKzdwActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Shows the verify popup centred over content with zero offset.
        activity.pop.showAtLocation(activity.content, Gravity.CENTER, 0, 0);
    }
}
