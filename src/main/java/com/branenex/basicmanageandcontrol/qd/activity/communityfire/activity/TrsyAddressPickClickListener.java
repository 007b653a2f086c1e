/*
 * A tap opens the AddressFinderbz picker from TrsyActivity for a result. The result returns to the
 * activity with request code 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class TrsyAddressPickClickListener implements OnClickListener {
    final TrsyActivity      activity;
    
    TrsyAddressPickClickListener(TrsyActivity objTrsyActivity) {
        this.activity = objTrsyActivity;
    }
    
    /**
     * 打开地址选择器
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        // The string "66" is sent under the key "result". Pass it unchanged, because it is read by
        // the picker, not by this class.
        bundle.putString("result", "66");
        intent.putExtras(bundle);
        // Request code 0 is the value TrsyActivity's result handling receives for this picker.
        this.activity.startActivityForResult(intent, 0);
    }
}
