package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener {
    final CancelFloatingPopulationActivity activity;

    DatePickerClickListener(CancelFloatingPopulationActivity paramCancelFloatingPopulationActivity) {
        this.activity = paramCancelFloatingPopulationActivity;
    }

    @Override
    public void onClick(View paramView) {
        Calendar localCalendar = Calendar.getInstance();
        // Opens the picker on today's date; MONTH is 0-based.
        new DatePickerDialog(this.activity.context, new TimeDatePickerCallback(this), localCalendar.get(Calendar.YEAR), localCalendar.get(Calendar.MONTH), localCalendar.get(Calendar.DAY_OF_MONTH), true).show();
    }
}
