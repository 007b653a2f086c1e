package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener whose click does nothing; the activity it holds is never read, so a click
 * has no effect beyond the dialog's own behaviour.
 */
class EmptyDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final WsxxActivity activity;

    EmptyDialogClickListener(WsxxActivity wsxxActivity) {
        activity = wsxxActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
