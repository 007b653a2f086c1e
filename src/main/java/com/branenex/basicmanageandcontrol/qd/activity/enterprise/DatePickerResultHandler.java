/*
 * Writes the date picked in the dialog into the activity's cometimeText, or clears that text when
 * the dialog is cancelled.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class DatePickerResultHandler implements DatePickerDialog.DateSelectListener {

    //主类
    final DatePickerOpenListener owner;

    DatePickerResultHandler(DatePickerOpenListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        // The month arrives zero-based and is shifted by one, and the parts are not padded, so
        // month index 2 and day 5 give 3 and 5 joined by dashes, which the submit listener later
        // pads before parsing.
        String newTime = String.format("%d-%d-%d", year, monthOfYear + 1,
                dayOfMonth);
        owner.activity.cometimeText.setText(newTime);
    }

    @Override
    public void onDateCancelled() {
        owner.activity.cometimeText.setText("");
    }

}
