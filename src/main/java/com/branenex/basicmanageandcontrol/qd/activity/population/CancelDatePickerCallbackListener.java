/*
 * Receives the outcome of the date dialog opened by CancelDatePickerClickListener and writes it
 * into the cancel activity's time field, reaching that field through the click listener's activity
 * reference.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class CancelDatePickerCallbackListener implements DatePickerDialog.DateSelectListener {
    
    final CancelDatePickerClickListener clickListener;
    
    CancelDatePickerCallbackListener(CancelDatePickerClickListener dateListener){
        this.clickListener = dateListener;
    }
    
    @Override
    public void onDateCancelled() {
        // A cancelled dialog clears the field rather than keeping the previously chosen date.
        clickListener.cancelActivity.timeView.setText("");
    }
    
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
            int dayOfMonth) {
        // monthOfYear arrives zero-based, so one is added; month 0 and day 7 become "...-1-7",
        // with no zero padding on month or day.
        String date = String.format("%d-%d-%d", year,monthOfYear + 1,dayOfMonth);
        clickListener.cancelActivity.timeView.setText(date);
    }
}
