/*
 * Click on the third image slot of RegisterHlwyycsActivity: shows the delete confirmation for
 * attachmentIdsBackup[2] only when that array holds at least three ids, otherwise does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ImageSlot2ClickListener2 implements View.OnClickListener {

    final RegisterHlwyycsActivity hlwyycsActivity;

    ImageSlot2ClickListener2(RegisterHlwyycsActivity registerHlwyycsActivity) {
        hlwyycsActivity = registerHlwyycsActivity;
    }

    @Override
    public void onClick(View v) {
        if (hlwyycsActivity.attachmentIdsBackup.length > 2) {
            hlwyycsActivity.showDeleteConfirm(hlwyycsActivity.attachmentIdsBackup[2]);
        }
    }
}
