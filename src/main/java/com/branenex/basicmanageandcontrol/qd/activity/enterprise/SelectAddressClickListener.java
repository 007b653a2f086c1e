/*
 * Opens the AddressFinderbz picker with a "result" extra of "66" and waits for its answer under
 * request code 0, which reaches the activity's onActivityResult.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class SelectAddressClickListener implements View.OnClickListener {
    final RegisterZhongdianActivity activity;

    SelectAddressClickListener(RegisterZhongdianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Uses the activity itself as the Context, where the other listeners pass
        // activity.context.
        intent.setClass(activity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        bundle.putString("result", "66");
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
    }
}
