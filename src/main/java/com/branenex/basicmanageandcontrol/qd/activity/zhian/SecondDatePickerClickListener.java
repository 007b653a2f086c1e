/*
 * Opens a date dialog on DetaileGzdjActivity preset to today's date. The picked date goes to
 * SecondDatePickerDateSetListener, which writes it into cysjView rather than basjView.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

/**
 * 点击选择日期时的OnClickListener
 */
class SecondDatePickerClickListener implements View.OnClickListener {
    final DetaileGzdjActivity activity;

    SecondDatePickerClickListener(DetaileGzdjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based and is passed unchanged; the set listener adds one when it
        // formats the date.
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                activity.context, new SecondDatePickerDateSetListener(this),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH), true);
        datePickerDialog.show();
    }
}
