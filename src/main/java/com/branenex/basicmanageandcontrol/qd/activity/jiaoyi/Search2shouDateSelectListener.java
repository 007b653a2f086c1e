/*
 * Receives the date dialog's result and writes it into buyDateView of the activity, which it
 * reaches through the click listener that created it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class Search2shouDateSelectListener implements DatePickerDialog.DateSelectListener {
    final Search2shouDatePickerListener clickListener;

    Search2shouDateSelectListener(Search2shouDatePickerListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateCancelled() {
        // Cancelling clears any date shown earlier, leaving the field blank.
        clickListener.activity.buyDateView.setText("");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The month arrives zero-based and no padding is applied, so a month index of 2 and day 5
        // give text ending in "-3-5".
        String dateString = String.format("%d-%d-%d",
                year, (month + 1), day);
        clickListener.activity.buyDateView.setText(dateString);
    }
}
