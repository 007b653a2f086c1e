/*
 * Click listener that forwards each click to exchangeGoods on the GoodDetailActivtity it holds,
 * leaving the exchange itself to that activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.view.View;

class GoodDetailExchangeListener implements View.OnClickListener {
    final GoodDetailActivtity goodDetailActivity;

    GoodDetailExchangeListener(GoodDetailActivtity goodDetailActivtity) {
        this.goodDetailActivity = goodDetailActivtity;
    }

    @Override
    public void onClick(View v) {
        this.goodDetailActivity.exchangeGoods();
    }
}
