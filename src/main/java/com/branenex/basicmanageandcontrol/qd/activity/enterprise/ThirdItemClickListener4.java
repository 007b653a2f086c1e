/*
 * Click handler for the third file slot. It opens the delete dialog for fileIds[2].
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ThirdItemClickListener4 implements View.OnClickListener {
    final RegisterHospitalActivity activity;

    ThirdItemClickListener4(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With fewer than three ids, for example a length of 2, the click is a no-op.
        if (this.activity.fileIds.length > 2) {
            this.activity.showDeleteDialog(this.activity.fileIds[2]);
        }
    }
}
