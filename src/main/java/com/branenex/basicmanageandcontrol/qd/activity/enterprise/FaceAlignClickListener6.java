package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class FaceAlignClickListener6 implements View.OnClickListener {
    final RegisterQitaActivity activity;

    FaceAlignClickListener6(RegisterQitaActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Closes verifyPopup2 and starts face alignment. Its result returns under request code
        // 777777, apart from 20000, which the scan and video options use.
        activity.verifyPopup2.dismiss();

        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        activity.startActivityForResult(intent,777777);
    }
}
