/*
 * Click on the second image slot of RegisterHlwyycsActivity: shows the delete confirmation for
 * attachmentIdsBackup[1] only when that array holds at least two ids, otherwise does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ImageSlot1ClickListener2 implements View.OnClickListener {

    final RegisterHlwyycsActivity hlwyycsActivity;

    ImageSlot1ClickListener2(RegisterHlwyycsActivity registerHlwyycsActivity) {
        hlwyycsActivity = registerHlwyycsActivity;
    }

    @Override
    public void onClick(View v) {
        if (hlwyycsActivity.attachmentIdsBackup.length > 1) {
            hlwyycsActivity.showDeleteConfirm(hlwyycsActivity.attachmentIdsBackup[1]);
        }
    }
}
