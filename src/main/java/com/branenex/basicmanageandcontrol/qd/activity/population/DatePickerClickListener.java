/*
 * Opens the project's date picker dialog for the cancellation screen, preset to today, and
 * delivers the chosen date through a TimeDatePickerCallback that is given this listener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener {
    final CancelFloatingPopulationActivity activity;

    DatePickerClickListener(CancelFloatingPopulationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        // Opens the picker on today's date; MONTH is 0-based.
        new DatePickerDialog(this.activity.context, new TimeDatePickerCallback(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true).show();
    }
}
