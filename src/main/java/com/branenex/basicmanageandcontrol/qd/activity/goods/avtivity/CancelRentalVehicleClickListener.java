/*
 * Closes the rental vehicle cancellation page by finishing the activity it was given.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

/**
 * Listener类 _ 关闭页面
 * 
 */
class CancelRentalVehicleClickListener implements
	android.view.View.OnClickListener {

	final CancelRentalVehicleActivity activity;

    /**
     * 构造方法
     * 
     * @param cancelRentalVehicleActivity
     *            _ 页面引用
     */
    CancelRentalVehicleClickListener(CancelRentalVehicleActivity cancelRentalVehicleActivity) {
	this.activity = cancelRentalVehicleActivity;
    }

    @Override
    public void onClick(android.view.View v) {
	// No result is set here before finishing.
	activity.finish();
    }
}
