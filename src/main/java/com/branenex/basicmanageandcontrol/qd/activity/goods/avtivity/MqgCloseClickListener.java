/*
 * Closes the RegisterMqgActivity with finish on each click, with no request and no check of
 * entered data.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class MqgCloseClickListener implements View.OnClickListener {
    final RegisterMqgActivity registerMqgActivity;

    MqgCloseClickListener(RegisterMqgActivity registerMqgActivity) {
        this.registerMqgActivity = registerMqgActivity;
    }

    @Override
    public void onClick(View view) {
        registerMqgActivity.finish();
    }
}
