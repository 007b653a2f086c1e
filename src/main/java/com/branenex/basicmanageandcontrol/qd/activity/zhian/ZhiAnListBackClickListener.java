/*
 * Click listener that ends the ZhiAnListActivity it holds by calling finish() on it, whatever view
 * it is set on.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class ZhiAnListBackClickListener implements View.OnClickListener {
    final ZhiAnListActivity listActivity;

    ZhiAnListBackClickListener(ZhiAnListActivity activity) {
        this.listActivity = activity;
    }

    public void onClick(View v) {
        this.listActivity.finish();
    }
}
