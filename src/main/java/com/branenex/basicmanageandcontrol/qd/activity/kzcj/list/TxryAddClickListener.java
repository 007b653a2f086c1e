/*
 * Click handler for the add button of TxryListActivit. It sets the reload flag and opens
 * TxryActivity in "dj" mode, passing the list activity's id.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.TxryActivity;

class TxryAddClickListener implements View.OnClickListener {
    final TxryListActivit activity;

    TxryAddClickListener(TxryListActivit txryListActivit) {
        this.activity = txryListActivit;
    }

    @Override
    public void onClick(View view) {
        // reloadFlag is static, so this value is shared by every TxryListActivit instance, not
        // just the one clicked.
        TxryListActivit.reloadFlag = 1;
        Intent intent = new Intent();
        intent.setClass(activity.context, TxryActivity.class);
        intent.putExtra("type", "dj");
        intent.putExtra("id", activity.id);
        activity.startActivity(intent);
    }
}
