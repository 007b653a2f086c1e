/*
 * Click handler that closes the owning SecondSmrzActivity by calling finish on it, and does
 * nothing else.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {
    final SecondSmrzActivity secondSmrzActivity;

    CloseClickListener2(SecondSmrzActivity activity) {
        this.secondSmrzActivity = activity;
    }

    @Override
    public void onClick(View v) {
        this.secondSmrzActivity.finish();
    }
}
