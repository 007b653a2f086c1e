/*
 * Starts AddressFinderbz for a result with request code 0, passing the string "66" under the extra
 * key "result".
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class KpwAddressFinderClickListener implements android.view.View.OnClickListener {
    final RegisterKpwActivity kpwActivity;

    KpwAddressFinderClickListener(RegisterKpwActivity activity)
    {
        kpwActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(kpwActivity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        // The value is stored as a string, so the receiving screen has to read it with getString;
        // an int getter would return its default.
        bundle.putString("result", "66");
        intent.putExtras(bundle);
        kpwActivity.startActivityForResult(intent, 0);
    }
}
