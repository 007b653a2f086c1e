/*
 * Click handler for the first attachment slot of RegisterHlwyycsActivity. It asks for delete
 * confirmation of attachmentIdsBackup[0].
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class FirstImageClickListener2 implements View.OnClickListener {
    final RegisterHlwyycsActivity activity;

    FirstImageClickListener2(RegisterHlwyycsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With an empty id array, the click does nothing rather than indexing past the end.
        if (this.activity.attachmentIdsBackup.length > 0) {
            this.activity.showDeleteConfirm(this.activity.attachmentIdsBackup[0]);
        }
    }
}
