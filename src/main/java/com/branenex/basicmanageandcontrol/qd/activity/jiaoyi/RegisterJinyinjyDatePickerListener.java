package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class RegisterJinyinjyDatePickerListener implements View.OnClickListener
{
    RegisterJinyinjyDatePickerListener(RegisterJinyinjyActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH, so the picker
        // opens on today.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity.context, new RegisterJinyinjyDateSetCallback(this), calendar.get(1), calendar.get(2), calendar.get(5), true);
        datePickerDialog.show();
    }

    final RegisterJinyinjyActivity activity;
}
