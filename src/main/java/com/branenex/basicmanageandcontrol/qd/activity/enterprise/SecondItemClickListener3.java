/*
 * Opens the delete prompt for the second id in fjIds. The length check ignores the click when
 * there are fewer than two ids, which avoids an out-of-range index.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class SecondItemClickListener3 implements View.OnClickListener {
    final RegisterDmxClubActivity activity;

    SecondItemClickListener3(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.fjIds.length > 1) {
            this.activity.showDeleteDialog(this.activity.fjIds[1]);
        }
    }
}
