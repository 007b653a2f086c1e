/*
 * Opens the delete-picture dialog for the first id in RegisterKaisuojyActivity's fileIds; the
 * length check turns a tap into a no-op while fileIds is empty.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class SelectFirstOptionListener implements View.OnClickListener {
    final RegisterKaisuojyActivity activity;

    SelectFirstOptionListener(RegisterKaisuojyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.fileIds.length > 0)
            activity.showDeletePicDialog(activity.fileIds[0]);
    }
}
