package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class DatePickerShowListener implements View.OnClickListener {
    final RegisterDiandangjyActivity activity;

    DatePickerShowListener(RegisterDiandangjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        // Fields 1, 2 and 5 are Calendar YEAR, MONTH and DAY_OF_MONTH, so the picker opens on
        // today.
        new DatePickerDialog(this.activity.context, new DatePickerCallback(this), calendar.get(1), calendar.get(2), calendar.get(5), true).show();
    }
}
