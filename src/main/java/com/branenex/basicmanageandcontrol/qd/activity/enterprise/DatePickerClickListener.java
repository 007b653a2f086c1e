/*
 * Opens a date-time picker set to the current local date and time. The chosen value goes to a
 * DatePickerCallback, which writes it into the registration screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DateTimePickerDialog;

import java.util.Calendar;

/**
 * 日期选择点击事件
 */
class DatePickerClickListener implements View.OnClickListener {

    final RegisterYzdhxpActivity activity;

    DatePickerClickListener(RegisterYzdhxpActivity registerYzdhxpActivity) {
        this.activity = registerYzdhxpActivity;
    }

    @Override
    public void onClick(View v) {
        Calendar mCalendar = Calendar.getInstance();

        // Calendar.MONTH is zero-based and passed unchanged, and the callback adds 1 when
        // formatting. Passing this lets the callback reach the activity through this listener's
        // field.
        DateTimePickerDialog dialog = new DateTimePickerDialog(
                activity.context, new DatePickerCallback(this),
                mCalendar.get(Calendar.YEAR),
                mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH),
                mCalendar.get(Calendar.HOUR_OF_DAY),
                mCalendar.get(Calendar.MINUTE),
                true
        );
        dialog.show();
    }

}
