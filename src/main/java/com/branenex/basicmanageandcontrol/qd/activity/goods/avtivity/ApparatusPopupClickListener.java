/*
 * Click handler that shows the activity's codePopup centred over the window holding contentScroll.
 * It keeps the RegisterApparatusActivity it was built with and reads both fields from it on every
 * click.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.Gravity;
import android.view.View;

class ApparatusPopupClickListener implements View.OnClickListener {
    final RegisterApparatusActivity registerApparatusActivity;

    ApparatusPopupClickListener(RegisterApparatusActivity registerApparatusActivity) {
        this.registerApparatusActivity = registerApparatusActivity;
    }

    @Override
    public void onClick(View v) {
        registerApparatusActivity.codePopup
                .showAtLocation(registerApparatusActivity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
