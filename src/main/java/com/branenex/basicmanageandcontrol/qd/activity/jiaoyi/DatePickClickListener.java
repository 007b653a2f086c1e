/*
 * Opens the app's date picker dialog on today's date, with a DatePickCallback as its listener so
 * the chosen date lands in the activity's buyDateView.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class DatePickClickListener implements View.OnClickListener {
    final RegisterWeiBaojyActivity activity;

    DatePickClickListener(RegisterWeiBaojyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Calendar.MONTH is zero-based, the same form DatePickCallback later adds one to.
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity.context,
                new DatePickCallback(this), c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), true);
        dialog.show();
    }
}
