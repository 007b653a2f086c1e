/*
 * Writes the date chosen in the dialog that DatePickClickListener opens into the activity's
 * rzDateText. If the picker is cancelled, it clears that text.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class DatePickCallback implements DatePickerDialog.DateSelectListener {
    final DatePickClickListener parent;

    DatePickCallback(DatePickClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int month,
                          int day) {
        // The month arrives zero-based, hence the plus one, and no field is zero-padded, so month
        // index 2 and day 5 give "-3-5" after the year.
        String datestr = String.format("%d-%d-%d", year, month + 1, day);
        parent.activity.rzDateText.setText(datestr);
    }

    @Override
    public void onDateCancelled() {
        parent.activity.rzDateText.setText("");
    }
}
