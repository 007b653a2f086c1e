/*
 * Click handler that opens a DatePickerDialog on RegisterXiulijyActivity's context, preset to the
 * current date. It passes a DatePickCallbackTwo bound to this listener, which writes the chosen
 * date into quCheView or clears it on cancel.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class OpenDatePickerTwoListener implements View.OnClickListener {
    final RegisterXiulijyActivity activity;

    OpenDatePickerTwoListener(RegisterXiulijyActivity registerXiulijyActivity) {
        this.activity = registerXiulijyActivity;
    }

    public void onClick(View view) {
        // Calendar.getInstance uses the default time zone and locale, so the preset is the
        // device's local date.
        Calendar instance = Calendar.getInstance();
        // The dialog opens on today; MONTH is zero-based.
        new DatePickerDialog(this.activity.context, new DatePickCallbackTwo(this), instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH), true).show();
    }
}
