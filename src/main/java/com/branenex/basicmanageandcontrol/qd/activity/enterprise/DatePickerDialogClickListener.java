/*
 * Opens a date-only picker set to today's date. The selection goes to a WhpDateListener built from
 * this listener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.annotation.SuppressLint;
import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

/**
 * 日期选择点击事件
 */
class DatePickerDialogClickListener implements View.OnClickListener {

    final RegisterYzdhxpActivity activity;

    DatePickerDialogClickListener(RegisterYzdhxpActivity registerYzdhxpActivity) {
        this.activity = registerYzdhxpActivity;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View v) {
        // A new Calendar is made on each click, so the picker starts from the current date each
        // time, not from the last chosen one.
        Calendar cal = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(
                activity.context, new WhpDateListener(this),
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH),
                true
        );

        dialog.show();
    }

}
