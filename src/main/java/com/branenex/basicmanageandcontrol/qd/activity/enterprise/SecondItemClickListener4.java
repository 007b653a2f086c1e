/*
 * Click handler for the second file slot. It opens the delete dialog for fileIds[1].
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class SecondItemClickListener4 implements View.OnClickListener {
    final RegisterHospitalActivity activity;

    SecondItemClickListener4(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With fewer than two ids, for example a length of 1, the click is a no-op rather than an
        // out-of-range index.
        if (this.activity.fileIds.length > 1) {
            this.activity.showDeleteDialog(this.activity.fileIds[1]);
        }
    }
}
