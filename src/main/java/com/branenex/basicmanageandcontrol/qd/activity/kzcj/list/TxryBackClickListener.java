/*
 * Back-button handler for TxryListActivit; it finishes the list activity and does nothing else.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

class TxryBackClickListener implements View.OnClickListener {
    final TxryListActivit activity;

    TxryBackClickListener(TxryListActivit txryListActivit) {
        this.activity = txryListActivit;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
