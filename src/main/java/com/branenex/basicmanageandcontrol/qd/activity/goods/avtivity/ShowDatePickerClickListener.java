/*
 * Opens the project's DatePickerDialog preset to today's year, month and day. Its
 * DatePickerCallback4 writes the chosen date into the jsrq field of RegisterXfsActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.annotation.SuppressLint;
import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class ShowDatePickerClickListener implements View.OnClickListener {

    /**
     * This field is package-private so that DatePickerCallback4 can reach the activity through
     * this listener.
     */
    final RegisterXfsActivity activity;

    ShowDatePickerClickListener(RegisterXfsActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View v) {
        Calendar cal = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity.context, new DatePickerCallback4(this), cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), true);
        dialog.show();
    }
}
