package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class XfzddwProxyClickListener implements View.OnClickListener {
    final RegisterXfzddwActivity activity;

    XfzddwProxyClickListener(RegisterXfzddwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Forwards the tap to proxyButton, so both views run one listener.
        activity.proxyButton.performClick();
    }
}
