/*
 * Opens the app's DatePickerDialog on the current date. The result goes to a
 * RegisterJinyinjyDateSetCallback bound to this listener, which writes it into the activity's
 * buyDateView.
 */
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
        // A new Calendar is taken on each click, so the preset date is the day the click happens.
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today; MONTH is zero-based.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity.context, new RegisterJinyinjyDateSetCallback(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true);
        datePickerDialog.show();
    }

    final RegisterJinyinjyActivity activity;
}
