/*
 * Opens the project's DatePickerDialog set to the current year, month and day from
 * Calendar.getInstance(). The chosen date goes to a GuiHuanjyFirstDateCallback, which gets this
 * listener and can reach the activity through the package-visible activity field.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class ShowDatePickerListener implements View.OnClickListener {
    final RegisterGuiHuanjyActivity activity;

    ShowDatePickerListener(RegisterGuiHuanjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        final Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity.context,
                new GuiHuanjyFirstDateCallback(ShowDatePickerListener.this), c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), true);
        dialog.show();// 显示DatePickerDialog组件
    }
}
