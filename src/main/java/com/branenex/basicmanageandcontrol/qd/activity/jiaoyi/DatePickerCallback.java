package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

/**
 * Writes the chosen date into buyDateView as unpadded year-month-day text.
 */
class DatePickerCallback implements DatePickerDialog.DateSelectListener {
    final DatePickerShowListener owner;

    DatePickerCallback(DatePickerShowListener datePickerShowListener) {
        this.owner = datePickerShowListener;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int j, int k) {
        // month from the picker is zero-based
        this.owner.activity.buyDateView.setText(String.format("%d-%d-%d", new Object[]{Integer.valueOf(i), Integer.valueOf(j + 1), Integer.valueOf(k)}));
    }

    @Override
    public void onDateCancelled() {
        // Cancelling clears any earlier choice instead of keeping it.
        this.owner.activity.buyDateView.setText("");
    }
}
