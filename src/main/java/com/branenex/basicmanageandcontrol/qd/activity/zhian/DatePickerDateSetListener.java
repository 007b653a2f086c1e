/*
 * Receives the outcome of the dialog opened by DatePickerClickListener and writes it into the
 * activity's basjView. It reaches the activity through the parent listener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class DatePickerDateSetListener implements DatePickerDialog.DateSelectListener {
    final DatePickerClickListener parent;

    DatePickerDateSetListener(DatePickerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDateCancelled() {
        // Cancelling clears the field rather than keeping the earlier date.
        parent.activity.basjView.setText("");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        String date = "";
        // The month is zero-based, so one is added, and nothing is zero-padded: year Y,
        // monthOfYear 2, dayOfMonth 7 gives "Y-3-7".
        date = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
        parent.activity.basjView.setText(date);
    }
}
