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
        // Opens the picker on today's date; Calendar field 1 is YEAR, 2 is the 0-based MONTH, and
        // 5 is DAY_OF_MONTH.
        new DatePickerDialog(this.activity.context, new TimeDatePickerCallback(this), localCalendar.get(1), localCalendar.get(2), localCalendar.get(5), true).show();
    }
}
