/*
 * Opens the AddressFinderWsxx screen from the registration activity when the address field is
 * tapped, passing fixed picker options in a Bundle and waiting for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderWsxx;

class AddressPickerClickListener implements View.OnClickListener {

    //主类
    final RegisterYuangongActivity activity;

    AddressPickerClickListener(RegisterYuangongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressFinderWsxx.class);
        Bundle bundle = new Bundle();
        bundle.putString("wsxx", "1");
        bundle.putString("result", "03");
        bundle.putInt("category", 1);
        intent.putExtras(bundle);
        // The reply comes back to the activity's onActivityResult with request code 0, which tells
        // this picker apart from the other screens the activity starts.
        activity.startActivityForResult(intent, 0); //此处的数字为请求码,当后面回调的时候用
    }
}
