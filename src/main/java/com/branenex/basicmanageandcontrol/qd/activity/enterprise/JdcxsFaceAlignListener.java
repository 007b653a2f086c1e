package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class JdcxsFaceAlignListener implements View.OnClickListener {
    final RegisterJdcxsActivity jdcxsActivity;

    JdcxsFaceAlignListener(RegisterJdcxsActivity registerJdcxsActivity) {
        this.jdcxsActivity = registerJdcxsActivity;
    }

    @Override
    public void onClick(View view) {
        this.jdcxsActivity.captchaPopup.dismiss();
        // Request code 666666 marks this launch; HwbFaceAlignListener starts the same activity
        // with 777777 for RegisterHwbActivity.
        this.jdcxsActivity.startActivityForResult(new Intent(this.jdcxsActivity.context,
                FacealignmentActivity.class), 666666);
    }
}
