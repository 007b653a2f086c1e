/*
 * Opens the app's DatePickerDialog for RegisterDiandangjyActivity with a DatePickerCallback, which
 * reaches back through this listener's activity field to fill the date view.
 */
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
        // Calendar.MONTH is zero-based, the same convention DatePickerCallback assumes when it
        // adds 1.
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today.
        new DatePickerDialog(this.activity.context, new DatePickerCallback(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true).show();
    }
}
