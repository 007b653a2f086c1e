/*
 * Date-picker callback bound to a GuiHuanjyFirstDateClickListener. It writes the chosen date into
 * that listener's activity's tingzuView, or clears the field when the dialog is cancelled.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class GuiHuanjySecondDateCallback implements DatePickerDialog.DateSelectListener{
    final GuiHuanjyFirstDateClickListener clickListener;
    GuiHuanjySecondDateCallback(GuiHuanjyFirstDateClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onDateCancelled() {
        clickListener.activity.tingzuView.setText("");
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int day) {
        // month + 1 turns the zero-based picker month into a calendar month; index 4 and day 20
        // give year-5-20.
        String dateStr = String.format("%d-%d-%d", year,month + 1, day);
        clickListener.activity.tingzuView.setText(dateStr);
    }
}
