/*
 * Receives the outcome of the dialog opened by SecondDatePickerClickListener and writes it into
 * the activity's cysjView, reaching the activity through the parent listener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class SecondDatePickerDateSetListener implements DatePickerDialog.DateSelectListener {
    final SecondDatePickerClickListener parent;

    SecondDatePickerDateSetListener(SecondDatePickerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDateCancelled() {
        // Cancelling clears the field, so no earlier date is kept.
        parent.activity.cysjView.setText("");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        String date = "";
        // The month is zero-based and nothing is padded: year Y, monthOfYear 11, dayOfMonth 1
        // gives "Y-12-1".
        date = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
        parent.activity.cysjView.setText(date);
    }
}
