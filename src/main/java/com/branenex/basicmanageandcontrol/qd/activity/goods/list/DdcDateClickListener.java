/*
 * Opens the date picker for the creation-date filter of DdcListActivity, wiring its result to
 * DdcDatePickListener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.annotation.SuppressLint;
import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class DdcDateClickListener implements View.OnClickListener {
    final DdcListActivity activity;

    DdcDateClickListener(DdcListActivity listActivity) {
        activity = listActivity;
    }

    @SuppressLint("DefaultLocale") @Override
    public void onClick(View v) {
        // The picker starts on the current date; Calendar.MONTH is zero-based, and
        // DdcDatePickListener adds one back when printing.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(activity.context, new DdcDatePickListener(this), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true).show();
    }
}
