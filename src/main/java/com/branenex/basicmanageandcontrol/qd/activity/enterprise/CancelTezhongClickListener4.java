/*
 * Opens CancelTezhongActivity for the club that the noperson activity holds. It passes the club id
 * and waits for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class CancelTezhongClickListener4 implements View.OnClickListener {
    final RegisterNopersonClubActivity nopersonActivity;

    CancelTezhongClickListener4(RegisterNopersonClubActivity activity) {
        nopersonActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Uses the activity's context field. The result comes back to that activity's
        // onActivityResult under request code 1000.
        intent.setClass(nopersonActivity.context, CancelTezhongActivity.class);
        intent.putExtra("id", nopersonActivity.id);
        nopersonActivity.startActivityForResult(intent, 1000);
    }

}
