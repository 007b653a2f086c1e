/*
 * Opens the project's DatePickerDialog set to today's year, month and day. A new
 * QczljyStartDateSetListener is created on each click and writes the chosen date back into the
 * activity's startDateView.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class QczljyStartDateClickListener implements View.OnClickListener {
    final RegisterQczljyActivity activity;

    QczljyStartDateClickListener(RegisterQczljyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, the same convention the set listener adjusts for when it
        // formats the result.
        DatePickerDialog dialog = new DatePickerDialog(activity.context,
                new QczljyStartDateSetListener(this), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true);
        dialog.show();
    }
}
