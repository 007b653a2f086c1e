/*
 * Closes the list activity when the back view is clicked, returning to the screen beneath it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

class MqgBackClickListener implements View.OnClickListener {
    final MqgListActivity activity;

    MqgBackClickListener(MqgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
