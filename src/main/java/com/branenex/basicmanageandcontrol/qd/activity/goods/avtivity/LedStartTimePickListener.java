/*
 * Opens a DateTimePickerDialog seeded with the current moment. The picked value is handled by a
 * new LedStartTimeSetListener, which writes it into the start-time view.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.annotation.SuppressLint;
import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DateTimePickerDialog;

import java.util.Calendar;

class LedStartTimePickListener implements View.OnClickListener {

    final RegisterLedActivity activity;

    LedStartTimePickListener(RegisterLedActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View v) {
        // Calendar.getInstance uses the default time zone and locale. Calendar.MONTH is
        // zero-based, so January reaches the dialog as 0.
        final Calendar calendar = Calendar.getInstance();
        // Seeds the dialog with the current time.
        DateTimePickerDialog dialog = new DateTimePickerDialog(activity.context, new LedStartTimeSetListener(this),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        dialog.show();
    }
}
