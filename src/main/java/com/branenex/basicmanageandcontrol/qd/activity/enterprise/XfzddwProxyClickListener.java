package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class XfzddwProxyClickListener implements View.OnClickListener {
    final RegisterXfzddwActivity activity;

    XfzddwProxyClickListener(RegisterXfzddwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Forwards the tap to image1, so both views run one listener.
        activity.image1.performClick();
    }
}
