/*
 * Opens the app's DatePickerDialog preset to today's date. YinshuaDateSetListener then writes the
 * chosen date into the activity's buyDateText.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class YinshuaDatePickClickListener implements View.OnClickListener {
    final RegisterYinshuajyActivity activity;

    YinshuaDatePickClickListener(RegisterYinshuajyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click reads a fresh Calendar, so the preset is always the current day rather than
        // the last date picked. Calendar.MONTH is zero-based and passed unchanged; the set
        // listener adds 1.
        Calendar now = Calendar.getInstance();
        // 生成DatePickerDialog
        DatePickerDialog dateDlg = new DatePickerDialog(activity.context,
                new YinshuaDateSetListener(this),
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH),
                true);
        dateDlg.show();
    }
}
