/*
 * Receives the result of the dialog opened by DatePickerOpenListener and writes it into
 * ZqmqjcryActivity's dateView, reached through the listener's activity field.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class DatePickerOpenDateSetListener implements DatePickerDialog.DateSelectListener {
    final DatePickerOpenListener listener;

    DatePickerOpenDateSetListener(DatePickerOpenListener listener) {
        this.listener = listener;
    }


    @Override
    public void onDateCancelled() {
        // Cancelling clears any date shown earlier instead of keeping it.
        listener.activity.dateView.setText("");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so 2 prints as 3; parts are not zero padded, so day 5 prints
        // as 5, not 05.
        String date = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
        listener.activity.dateView.setText(date);
    }

}
