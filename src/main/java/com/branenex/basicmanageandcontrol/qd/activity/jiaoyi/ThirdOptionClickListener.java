/*
 * Click handler that asks to delete the third file id. It calls showDeletePicDialog with
 * fileIds[2] only when fileIds has at least three entries; otherwise the click does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class ThirdOptionClickListener implements View.OnClickListener {
    final RegisterKaisuojyActivity activity;

    ThirdOptionClickListener(RegisterKaisuojyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (this.activity.fileIds.length > 2) {
            this.activity.showDeletePicDialog(this.activity.fileIds[2]);
        }
    }
}
