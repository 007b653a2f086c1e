/*
 * Option in codePopup2 of RegisterHlwyycsActivity that closes the popup, then starts
 * FacealignmentActivity for a result. The reply comes back under request code 777777, which
 * onActivityResult must match.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class FaceAlignClickListener4 implements View.OnClickListener {
    final RegisterHlwyycsActivity activity;

    FaceAlignClickListener4(RegisterHlwyycsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.codePopup2.dismiss();
        Intent intent = new Intent(this.activity.context, FacealignmentActivity.class);
        this.activity.startActivityForResult(intent, 777777);
    }
}
