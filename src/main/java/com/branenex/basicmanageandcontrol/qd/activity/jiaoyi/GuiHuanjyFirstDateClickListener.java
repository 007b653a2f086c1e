/*
 * Click handler that opens a DatePickerDialog set to today. The chosen date is routed to
 * GuiHuanjySecondDateCallback, which writes it into the activity's tingzuView or clears it on
 * cancel.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

import java.util.Calendar;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class GuiHuanjyFirstDateClickListener implements View.OnClickListener{
    final RegisterGuiHuanjyActivity activity;
    GuiHuanjyFirstDateClickListener(RegisterGuiHuanjyActivity registerActivity) {
        activity = registerActivity;
    }
    @Override
    public void onClick(View view) {
        // A fresh Calendar on each click, so the dialog opens on the current date. Calendar.MONTH
        // is zero-based, which matches the month the callback later adds one to.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(
                activity.context, new GuiHuanjySecondDateCallback(this),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                true);
        dialog.show();
    }
}
