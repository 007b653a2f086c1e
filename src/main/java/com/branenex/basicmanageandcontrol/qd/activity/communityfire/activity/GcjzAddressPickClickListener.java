/*
 * Launches the AddressFinderbz screen with fixed extras and waits for its result in the activity
 * that created this listener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class GcjzAddressPickClickListener
    implements android.view.View.OnClickListener
{

    /**
     * Typed as a plain Activity, because startActivityForResult is the only call this listener
     * needs from it.
     */
    final android.app.Activity activity;

    GcjzAddressPickClickListener(android.app.Activity gcjzActivity)
    {
        activity = gcjzActivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(activity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        // The "result" string and the "category" int go to AddressFinderbz unchanged as its input.
        bundle.putString("result", "55");
        bundle.putInt("category", 1);
        intent.putExtras(bundle);
        // Request code 0 is the value the calling activity's onActivityResult receives when the
        // picker returns.
        activity.startActivityForResult(intent, 0);
    }
}
