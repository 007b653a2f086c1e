/*
 * Back handler for the second screen: any click calls finish() on the Caiji2Activity supplied to
 * the constructor, closing it.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

/**
 * 第二个页面
 */
class Caiji2FinishClickListener implements View.OnClickListener {

    private Caiji2Activity caiji2Activity;

    Caiji2FinishClickListener(Caiji2Activity caiji2Activity) {
        this.caiji2Activity = caiji2Activity;
    }

    @Override
    public void onClick(View v) {
        caiji2Activity.finish();
    }
}
