/*
 * Forwards a click to activity.image1 through performClick. Whatever click listener image1 holds
 * then runs as if image1 itself had been tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class GoodsPhotoButtonProxyListener implements View.OnClickListener {

    final RegisterGoodsActivity activity;

    GoodsPhotoButtonProxyListener(RegisterGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.image1.performClick();
    }
}
