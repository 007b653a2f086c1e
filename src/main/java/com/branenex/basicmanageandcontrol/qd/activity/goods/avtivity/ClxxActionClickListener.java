/*
 * Forwards every click to the owning RegisterClxxActivity's showTaskDropdown, keeping no state of
 * its own.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class ClxxActionClickListener implements View.OnClickListener {
    final RegisterClxxActivity activity;

    ClxxActionClickListener(RegisterClxxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showTaskDropdown();
    }
    }
