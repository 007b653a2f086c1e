/*
 * Dialog button handler that starts SmrzActicity and then finishes the current activity.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.DialogInterface;
import android.content.Intent;

class SmrzDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final WsxxActivity activity;

    SmrzDialogClickListener(WsxxActivity wsxxActivity) {
        activity = wsxxActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        // The target screen receives sfecyz as the string "0".
        intent.putExtra("sfecyz", "0");
        intent.setClass(activity.context, SmrzActicity.class);
        activity.startActivity(intent);
        // Finishing after startActivity takes this screen off the back stack, so Back from the new
        // screen does not return here.
        activity.finish();
    }
}
