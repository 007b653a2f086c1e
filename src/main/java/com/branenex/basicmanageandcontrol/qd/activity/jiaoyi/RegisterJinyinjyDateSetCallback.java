/*
 * Receives the date picker's result and writes it into buyDateView, reaching the activity through
 * the listener's activity field.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.widget.DatePicker;

class RegisterJinyinjyDateSetCallback implements com.branenex.basicmanageandcontrol.dialog.DatePickerDialog.DateSelectListener
{
    RegisterJinyinjyDateSetCallback(RegisterJinyinjyDatePickerListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
    {
        // monthOfYear is zero-based, so 0 becomes 1. Values are not zero-padded, so the month and
        // day can be a single digit.
        String buyDate = String.format("%d-%d-%d", new Object[] {
            Integer.valueOf(year), Integer.valueOf(monthOfYear + 1), Integer.valueOf(dayOfMonth)
        });
        listener.activity.buyDateView.setText(buyDate);
    }

    @Override
    public void onDateCancelled()
    {
        // Cancelling clears any date picked earlier.
        listener.activity.buyDateView.setText("");
    }

    final RegisterJinyinjyDatePickerListener listener;
}
