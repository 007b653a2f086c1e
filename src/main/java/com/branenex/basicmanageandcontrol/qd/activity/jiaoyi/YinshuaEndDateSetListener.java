/*
 * Fills jhrqText with the date chosen in the dialog opened by YinshuaEndDatePickClickListener, and
 * empties it when the dialog is cancelled.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog.DateSelectListener;

class YinshuaEndDateSetListener implements DateSelectListener {
    final YinshuaEndDatePickClickListener owner;

    YinshuaEndDateSetListener(YinshuaEndDatePickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The format is year-month-day, with the month shifted up from zero-based and no zero
        // padding; for example, month 11 prints as 12.
        String date = String.format("%d-%d-%d", year, month + 1, day);
        owner.activity.jhrqText.setText(date);
    }

    @Override
    public void onDateCancelled() {
        // Cancelling wipes any date chosen earlier as well, not just the current attempt.
        owner.activity.jhrqText.setText("");
    }

}
