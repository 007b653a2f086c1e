package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class XhsAddressPickListener implements View.OnClickListener {
    final XhsActivity activity;

    XhsAddressPickListener(XhsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        bundle.putString("result", "55");
        bundle.putInt("category", 1);
        intent.putExtras(bundle);
        // The picker answers with result code 102, which onActivityResult handles.
        activity.startActivityForResult(intent, 0);
    }
}
