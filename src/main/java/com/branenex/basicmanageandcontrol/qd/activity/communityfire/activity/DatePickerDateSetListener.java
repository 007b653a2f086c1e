/*
 * Receives the result of the dialog opened by DatePickerClickListener and writes it into
 * ZgdInfoActivity's lkrqView, reached through the listener's activity field.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class DatePickerDateSetListener implements DatePickerDialog.DateSelectListener {
    final DatePickerClickListener listener;

    DatePickerDateSetListener(DatePickerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDateCancelled() {
        // Cancelling clears any date shown earlier instead of keeping it.
        listener.activity.lkrqView.setText("");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so 2 prints as 3; parts are not zero padded, so day 5 prints
        // as 5, not 05.
        String date = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
        listener.activity.lkrqView.setText(date);
    }

}
