/*
 * Delegates a click to the pigeon activity's deleteDetail method, which holds all of the deletion
 * logic; the listener keeps no state of its own.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

/** 删除按钮点击监听器 */
class DeleteDetailClickListener implements View.OnClickListener {
    final RegisterPigeonActivity activity;

    DeleteDetailClickListener(RegisterPigeonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.deleteDetail();
    }
}
