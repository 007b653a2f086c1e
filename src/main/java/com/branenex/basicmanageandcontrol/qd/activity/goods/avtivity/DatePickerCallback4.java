/*
 * Fills the jsrq text view of the RegisterXfsActivity, reached through
 * ShowDatePickerClickListener's activity field, with the picked date, and clears that view when
 * the picker is cancelled.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.widget.DatePicker;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class DatePickerCallback4 implements DatePickerDialog.DateSelectListener {
    private final ShowDatePickerClickListener parent;

    DatePickerCallback4(ShowDatePickerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDateCancelled() {
        ((TextView) parent.activity.findViewById(R.id.jsrq)).setText("");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The month is raised by one because the dialog is opened with Calendar.MONTH, which
        // counts from zero, and "%d" adds no padding, so month index 0 with day 5 ends as "-1-5"
        // after the year.
        String date = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
        ((TextView) parent.activity.findViewById(R.id.jsrq)).setText(date);
    }
}
