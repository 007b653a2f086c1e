/*
 * Opens AddressFinderbz from TxryActivity when the bound view is clicked. The extras bundle
 * carries "result" set to "55" and "category" set to 1. The pick comes back through the activity's
 * result callback under request code 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class AddressPickerClickListener implements OnClickListener {
    final TxryActivity txryActivity;

    AddressPickerClickListener(TxryActivity txryActivity) {
        this.txryActivity = txryActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.txryActivity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        bundle.putString("result", "55");
        bundle.putInt("category", 1);
        intent.putExtras(bundle);
        this.txryActivity.startActivityForResult(intent, 0);
    }
}
