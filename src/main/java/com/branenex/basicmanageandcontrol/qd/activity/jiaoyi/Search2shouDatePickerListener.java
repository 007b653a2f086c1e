/*
 * Click handler that opens a DatePickerDialog preset to the current year, month and day. It passes
 * itself to a Search2shouDateSelectListener, so the chosen date reaches the activity's
 * buyDateView.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

import java.util.Calendar;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class Search2shouDatePickerListener implements View.OnClickListener {
    final Search2shouActivity activity;

    Search2shouDatePickerListener(Search2shouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Calendar.MONTH is zero-based and is passed on unchanged; the select listener adds one
        // back when it formats the text.
        Calendar calendar = Calendar.getInstance();
        // 日期选择器
        DatePickerDialog dpDialog = new DatePickerDialog(activity.context, new Search2shouDateSelectListener(this),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), true);
        dpDialog.show();
    }
}
