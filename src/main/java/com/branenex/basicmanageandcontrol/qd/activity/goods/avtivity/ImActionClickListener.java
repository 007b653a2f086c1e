/*
 * Forwards each click straight to RegisterClxxActivity.deleteVehicleInfo, with no confirmation
 * step in this listener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class ImActionClickListener implements View.OnClickListener {
    final RegisterClxxActivity activity;

    ImActionClickListener(RegisterClxxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.deleteVehicleInfo();
    }
    }
