/*
 * Click handler that closes the Caiji1Activity it was built with by calling finish() on it,
 * whichever view was tapped.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class Caiji1FinishClickListener implements View.OnClickListener {

    private Caiji1Activity caiji1Activity;

    Caiji1FinishClickListener(Caiji1Activity caiji1Activity) {
        this.caiji1Activity = caiji1Activity;
    }

    @Override
    public void onClick(View v) {
        caiji1Activity.finish();
    }
}
