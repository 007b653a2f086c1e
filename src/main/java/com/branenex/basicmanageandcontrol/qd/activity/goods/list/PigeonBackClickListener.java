/*
 * Closes the pigeon list activity when the back view is clicked, returning to the screen beneath
 * it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

class PigeonBackClickListener implements View.OnClickListener {
    final PigeonListActivity activity;

    PigeonBackClickListener(PigeonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
