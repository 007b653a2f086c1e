/*
 * Writes the date picked in the dialog opened by YinshuaDatePickClickListener into buyDateText.
 * Cancelling the dialog empties that field.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog.DateSelectListener;

class YinshuaDateSetListener implements DateSelectListener {
    final YinshuaDatePickClickListener owner;

    YinshuaDateSetListener(YinshuaDatePickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The month arrives zero-based and nothing is padded, so month 0 prints as 1 and
        // single-digit days stay one digit.
        String date = String.format("%d-%d-%d", year, month + 1, day);
        owner.activity.buyDateText.setText(date);
    }

    @Override
    public void onDateCancelled() {
        // Cancelling also erases a date chosen earlier, leaving the field blank.
        owner.activity.buyDateText.setText("");
    }
}
