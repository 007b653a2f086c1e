/*
 * Closes the activity's code popup and opens the nfc package's MainActivity, waiting for its
 * result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class OpenMainClickListener2
    implements android.view.View.OnClickListener
{

    final ZqmqjcryActivity activity;

    OpenMainClickListener2(ZqmqjcryActivity zqmqjcryActivity)
    {
        activity = zqmqjcryActivity;
    }

    @Override
    public void onClick(View view)
    {
        // The popup is dismissed before the launch, so it is not left showing behind the new
        // screen.
        activity.codePopup.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        // The result returns to ZqmqjcryActivity tagged with request code 190.
        activity.startActivityForResult(intent, 190);
    }
}
