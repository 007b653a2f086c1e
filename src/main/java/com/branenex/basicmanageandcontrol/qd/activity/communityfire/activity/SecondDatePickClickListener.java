/*
 * Opens the project's DatePickerDialog at today's date. The result goes to a
 * SecondDatePickCallback, which reaches the activity's zwysrqYsText through this listener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class SecondDatePickClickListener implements View.OnClickListener {
    final  SfdxActivity activity;

    SecondDatePickClickListener(SfdxActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity.context,
                new SecondDatePickCallback(this),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH), true);
        dialog.show();
    }
}
