/*
 * Shows a date dialog preset to today and routes the chosen date, through DatePickerResultHandler,
 * into the activity's cometimeText.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class DatePickerOpenListener implements View.OnClickListener {

    //主类
    final RegisterYuangongActivity activity;

    DatePickerOpenListener(RegisterYuangongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Calendar.MONTH is zero-based here, and the result handler adds one back before showing
        // the date.
        Calendar calendar = Calendar.getInstance();

        // 弹出选择时间对话框
        DatePickerDialog dialog = new DatePickerDialog(activity.context,
                new DatePickerResultHandler(this), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true);

        dialog.show();
    }
}
