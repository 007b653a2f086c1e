/*
 * On each click, opens the project's DatePickerDialog set to the current date. A fresh
 * SfdxSecondDateCallback goes with it, so the chosen date ends up in the activity's zwqzrqText.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

// 第二颗日期控件点击：打开日期选择器。
class SfdxSecondDatePickListener implements View.OnClickListener {
    final SfdxActivity activity;

    SfdxSecondDatePickListener(SfdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, the same scale the callback receives before it adds one. A
        // new dialog and callback are made per click.
        DatePickerDialog dialog = new DatePickerDialog(activity.context, new SfdxSecondDateCallback(this),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                true);
        dialog.show();
    }
}
