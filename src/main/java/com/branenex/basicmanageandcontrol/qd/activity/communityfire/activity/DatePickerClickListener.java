/*
 * Opens the app's DatePickerDialog preset to today for ZgdInfoActivity; the chosen date is written
 * by DatePickerDateSetListener, which reaches back through this listener's activity field to fill
 * lkrqView.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener {
    final ZgdInfoActivity activity;

    DatePickerClickListener(ZgdInfoActivity zgdInfoActivity) {
        this.activity = zgdInfoActivity;
    }

    @Override
    public void onClick(View v) {
        //启动日期选择对话框
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, and DatePickerDateSetListener adds one before showing it.
        DatePickerDialog dpd = new DatePickerDialog(activity.context, new DatePickerDateSetListener(this), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true);
        dpd.show();
    }
}
