/*
 * Dismisses codePopup1 on RegisterHlwyycsActivity and starts FacealignmentActivity for a result
 * under request code 666666, so the outcome returns to that activity's onActivityResult with that
 * code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class HlwyycsOpenFaceAlignListener implements View.OnClickListener{

    final RegisterHlwyycsActivity hlwyycsActivity;

    HlwyycsOpenFaceAlignListener(RegisterHlwyycsActivity registerHlwyycsActivity) {
        hlwyycsActivity = registerHlwyycsActivity;
    }

    @Override
    public void onClick(View v) {
        hlwyycsActivity.codePopup1.dismiss();
        Intent intent = new Intent(hlwyycsActivity.context, FacealignmentActivity.class);
        hlwyycsActivity.startActivityForResult(intent, 666666);
    }
}
