/*
 * Click listener that calls finish() on the ZgdListActivit it holds, closing that list screen when
 * the bound view is tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

class ZgdListBackListener implements View.OnClickListener {
    final ZgdListActivit activity;

    ZgdListBackListener(ZgdListActivit zgdListActivit) {
        this.activity = zgdListActivit;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
