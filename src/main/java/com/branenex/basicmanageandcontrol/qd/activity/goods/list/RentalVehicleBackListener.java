/*
 * Closes the rental vehicle list screen when its back control is clicked, by finishing the
 * activity this listener was built with.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

/**
 * @Description：租赁车辆返回事件
 */
class RentalVehicleBackListener implements View.OnClickListener {
    final RentalVehicleListActivity listActivity;
    RentalVehicleBackListener(RentalVehicleListActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public void onClick(View view) {
        listActivity.finish();
    }
}
