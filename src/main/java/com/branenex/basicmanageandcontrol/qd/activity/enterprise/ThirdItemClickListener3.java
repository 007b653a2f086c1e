/*
 * Opens the delete prompt for the third id in fjIds. The length check ignores the click when there
 * are fewer than three ids, which avoids an out-of-range index.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ThirdItemClickListener3 implements View.OnClickListener {
    final RegisterDmxClubActivity activity;

    ThirdItemClickListener3(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.fjIds.length > 2) {
            this.activity.showDeleteDialog(this.activity.fjIds[2]);
        }
    }
}
