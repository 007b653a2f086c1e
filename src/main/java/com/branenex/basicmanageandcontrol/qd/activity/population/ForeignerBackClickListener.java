/*
 * Click handler that finishes the ForeignerListActivity it was built with, so clicking the bound
 * view leaves that list screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class ForeignerBackClickListener implements View.OnClickListener {
    final ForeignerListActivity activity;

    ForeignerBackClickListener(ForeignerListActivity foreignerListActivity) {
        this.activity = foreignerListActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
