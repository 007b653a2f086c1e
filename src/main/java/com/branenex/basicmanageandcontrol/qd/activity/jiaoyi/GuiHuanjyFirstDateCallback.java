/*
 * Date-picker callback that writes the chosen date into qizuView, reached through the
 * ShowDatePickerListener given to it, and empties the field when the dialog is cancelled.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class GuiHuanjyFirstDateCallback implements DatePickerDialog.DateSelectListener{
    final ShowDatePickerListener dateHolder;
    GuiHuanjyFirstDateCallback(ShowDatePickerListener listener) {
        dateHolder = listener;
    }

    @Override
    public void onDateCancelled() {
        // Cancelling clears any earlier date instead of keeping it.
        dateHolder.activity.qizuView.setText("");
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int day) {
        // DatePicker months are zero-based, hence month + 1; month index 0 and day 7 give
        // year-1-7, with no zero padding.
        String dateStr = String.format("%d-%d-%d", year,month + 1, day);
        dateHolder.activity.qizuView.setText(dateStr);
    }
}
