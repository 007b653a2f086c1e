/*
 * Click listener that ends the ZhiAnMainActivity it holds by calling finish() on it, whatever view
 * it is set on.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class ZhiAnMainBackClickListener implements View.OnClickListener {
    final ZhiAnMainActivity mainActivity;

    ZhiAnMainBackClickListener(ZhiAnMainActivity activity) {
        this.mainActivity = activity;
    }

    public void onClick(View v) {
        this.mainActivity.finish();
    }
}
