/*
 * Dismisses the activity's dialogPopup and starts the nfc MainActivity for a result under request
 * code 190, so the reply reaches RegisterWeiBaojyActivity's onActivityResult tagged with that
 * code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class PopupDismissClickListener implements View.OnClickListener {
    final RegisterWeiBaojyActivity activity;

    PopupDismissClickListener(RegisterWeiBaojyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup is closed first so it is not left showing over the screen that returns.
        activity.dialogPopup.dismiss();
        Intent i = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(i,
                190);
    }
}
