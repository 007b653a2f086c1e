/*
 * Opens AddressFinderbz for a result with request code 0, passing "66" under the "result" key. The
 * chosen value comes back to DetaileJdwlyActivity's onActivityResult under that request code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class OpenJdwlyAddressClickListener implements View.OnClickListener
{
    final DetaileJdwlyActivity activity;

    OpenJdwlyAddressClickListener(DetaileJdwlyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(activity, AddressFinderbz.class);
        Bundle b = new Bundle();
        b.putString("result", "66");
        intent.putExtras(b);
        activity.startActivityForResult(intent, 0);
    }
}
