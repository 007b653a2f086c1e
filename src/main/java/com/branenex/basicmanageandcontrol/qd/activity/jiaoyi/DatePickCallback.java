/*
 * Receives the result of the date dialog that DatePickClickListener opens and writes it into that
 * listener's activity buyDateView, or clears the field when the dialog is cancelled.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class DatePickCallback implements DatePickerDialog.DateSelectListener {
    final DatePickClickListener clickListener;

    DatePickCallback(DatePickClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateCancelled() {
        // A cancel clears the field, so any earlier date is lost rather than kept.
        clickListener.activity.buyDateView.setText("");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        // monthOfYear arrives zero-based, so one is added, and no zero padding is applied:
        // monthOfYear 0 with dayOfMonth 7 gives "year-1-7".
        String selectedDate = String.format("%d-%d-%d", year,
                monthOfYear + 1, dayOfMonth);
        clickListener.activity.buyDateView.setText(selectedDate);
    }
}
