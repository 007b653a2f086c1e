/*
 * Click listener that closes the GoodDetailActivtity it was built with by calling finish,
 * returning to the screen beneath it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.view.View;

class GoodDetailBackListener implements View.OnClickListener {
    final GoodDetailActivtity goodDetailActivity;

    GoodDetailBackListener(GoodDetailActivtity goodDetailActivtity) {
        this.goodDetailActivity = goodDetailActivtity;
    }

    @Override
    public void onClick(View v) {
        this.goodDetailActivity.finish();
    }
}
