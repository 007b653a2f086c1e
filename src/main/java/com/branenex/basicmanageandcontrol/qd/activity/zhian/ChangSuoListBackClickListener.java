/*
 * Click listener that ends the ChangSuoListActivity it holds by calling finish() on it, whatever
 * view it is set on.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class ChangSuoListBackClickListener implements View.OnClickListener {
    final ChangSuoListActivity listActivity;

    ChangSuoListBackClickListener(ChangSuoListActivity activity) {
        this.listActivity = activity;
    }

    public void onClick(View v) {
        this.listActivity.finish();
    }
}
