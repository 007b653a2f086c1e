package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class OpenDatePickerListener implements View.OnClickListener {
    final RegisterXiulijyActivity activity;

    OpenDatePickerListener(RegisterXiulijyActivity registerXiulijyActivity) {
        this.activity = registerXiulijyActivity;
    }

    public void onClick(View view) {
        Calendar instance = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH, so the dialog
        // opens on today.
        new DatePickerDialog(this.activity.context, new DatePickCallback2(this), instance.get(1), instance.get(2), instance.get(5), true).show();
    }
}
