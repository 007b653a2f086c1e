/*
 * Click handler that asks to delete the second file id. When fileIds has at least two entries it
 * calls showDeletePicDialog with fileIds[1]; otherwise the click does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class SecondOptionClickListener implements View.OnClickListener {
    final RegisterKaisuojyActivity activity;

    SecondOptionClickListener(RegisterKaisuojyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (this.activity.fileIds.length > 1) {
            this.activity.showDeletePicDialog(this.activity.fileIds[1]);
        }
    }
}
