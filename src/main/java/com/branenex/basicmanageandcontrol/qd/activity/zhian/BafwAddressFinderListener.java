/*
 * Opens the AddressFinderbz screen from DetaileBafwActivity when its view is clicked. The extra
 * "result" is set to "66", and request code 0 routes the picked address back to the activity's
 * onActivityResult.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

/**
 * 跳转到AddressFinderbz的OnClickListener
 */
class BafwAddressFinderListener implements View.OnClickListener {

    final DetaileBafwActivity activity;

    BafwAddressFinderListener(DetaileBafwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        bundle.putString("result", "66");
        intent.putExtras(bundle);
        // The chosen address comes back through the activity's onActivityResult with request code
        // 0, not through this listener.
        activity.startActivityForResult(intent, 0);
    }
}
