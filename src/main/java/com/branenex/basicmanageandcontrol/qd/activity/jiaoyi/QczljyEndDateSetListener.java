/*
 * Receives the end-date picker's result and writes it into endDateView as year-month-day with no
 * zero padding. Cancelling the picker clears the field.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class QczljyEndDateSetListener implements DatePickerDialog.DateSelectListener {
    final QczljyEndDateClickListener owner;

    QczljyEndDateSetListener(QczljyEndDateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateCancelled() {
        owner.activity.endDateView.setText("");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so index 2 with day 5 gives the text year-3-5; the submit
        // listener pads this before parsing.
        String mDateTime = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
        owner.activity.endDateView.setText(mDateTime);
    }
}
