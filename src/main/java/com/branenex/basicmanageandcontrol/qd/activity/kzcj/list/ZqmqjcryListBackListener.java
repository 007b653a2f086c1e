package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

/**
 * Click listener that calls finish() on the ZqmqjcryListActivit it holds, closing that list screen
 * when the bound view is tapped.
 */
class ZqmqjcryListBackListener implements View.OnClickListener {
    final ZqmqjcryListActivit activity;

    ZqmqjcryListBackListener(ZqmqjcryListActivit zqmqjcryListActivit) {
        this.activity = zqmqjcryListActivit;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
