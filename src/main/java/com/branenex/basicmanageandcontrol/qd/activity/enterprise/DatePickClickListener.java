/*
 * Opens a date picker preset to today and hands the result to a DatePickCallback, which fills the
 * activity's date text.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class DatePickClickListener implements View.OnClickListener {
    final RegisterYuangongActivity activity;

    DatePickClickListener(final RegisterYuangongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is passed zero-based as read, and DatePickCallback adds one when it
        // formats the chosen date.
        new DatePickerDialog(
                activity.context, new DatePickCallback(this), c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), true).show();
    }
}
