/*
 * Closes the search screen on a tap by finishing the SearchGoodsActivity that was passed in at
 * construction.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class CloseSearchClickListener implements View.OnClickListener {
    final SearchGoodsActivity activity;
    CloseSearchClickListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
