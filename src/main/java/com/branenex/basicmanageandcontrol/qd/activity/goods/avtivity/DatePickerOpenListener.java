/*
 * Click handler for CancelRentalVehicleActivity that opens the app's DatePickerDialog set to
 * today's date, with a DatePickerCallback2 that wraps this listener as the callback.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

/**
 * 打开日期选择.
 */
class DatePickerOpenListener implements View.OnClickListener {
    final CancelRentalVehicleActivity activity;

    DatePickerOpenListener(CancelRentalVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Calendar.MONTH counts from zero, so in January the dialog gets 0, not 1.
        Calendar now = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity.context, new DatePickerCallback2(this), now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), true);
        datePickerDialog.show();
    }
}
