/*
 * Works like the buy-date picker but fills jhrqText: it opens DatePickerDialog preset to today's
 * date, with YinshuaEndDateSetListener as the callback.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class YinshuaEndDatePickClickListener implements View.OnClickListener {
    final RegisterYinshuajyActivity activity;

    YinshuaEndDatePickClickListener(RegisterYinshuajyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click builds a new dialog and listener from a fresh Calendar, so the preset is
        // always the current day. Calendar.MONTH stays zero-based here.
        Calendar now = Calendar.getInstance();
        // 生成DatePickerDialog
        DatePickerDialog dateDlg = new DatePickerDialog(activity.context,
                new YinshuaEndDateSetListener(this),
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH),
                true);
        dateDlg.show();
    }

}
