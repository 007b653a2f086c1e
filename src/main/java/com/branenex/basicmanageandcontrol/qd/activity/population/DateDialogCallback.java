/*
 * Receives the outcome of the visa date dialog and writes it into the activity's visaDateText,
 * reaching the activity through the owning ForeignerDatePickerListener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class DateDialogCallback implements DatePickerDialog.DateSelectListener {
    final ForeignerDatePickerListener listener;

    DateDialogCallback(ForeignerDatePickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDateCancelled() {
        // Cancelling clears any date chosen earlier instead of keeping it.
        this.listener.activity.visaDateText.setText("");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String date;
        // monthOfYear is zero-based, hence the +1. There is no zero padding, so month index 0 and
        // day 5 produce "…-1-5".
        date = String.format("%d-%d-%d", new Object[]{Integer.valueOf(year), Integer.valueOf(monthOfYear + 1), Integer.valueOf(dayOfMonth)});
        listener.activity.visaDateText.setText(date);
    }
}
