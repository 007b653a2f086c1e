/*
 * Opens CancelYuleActivity for the record whose id the RegisterYuleActivity holds. The id goes in
 * the "id" extra, and the result is expected under request code 1000.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class CancelYuleClickListener implements View.OnClickListener {
    final RegisterYuleActivity activity;
    CancelYuleClickListener(RegisterYuleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context
                , CancelYuleActivity.class);
        intent.putExtra("id", activity.id);
        activity.startActivityForResult(intent, 1000);
    }
}
