/*
 * Opens a date picker on CancelYuangongActivity's context, preset to today's date from the device
 * calendar. The chosen date goes to a DatePickerDialogListener that wraps this listener, so that
 * listener can reach the activity through cancelActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class CancelYuangongDatePickerListener implements View.OnClickListener {

    final CancelYuangongActivity cancelActivity;

    CancelYuangongDatePickerListener(CancelYuangongActivity cancelActivity) {
        this.cancelActivity = cancelActivity;
    }

    @Override
    public void onClick(View v) {
        final Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based and is passed as it is, so a click in March presets month
        // 2.
        DatePickerDialog datePickerDialog = new DatePickerDialog(cancelActivity.context, new DatePickerDialogListener(this),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH), true);
        datePickerDialog.show();
    }
}
