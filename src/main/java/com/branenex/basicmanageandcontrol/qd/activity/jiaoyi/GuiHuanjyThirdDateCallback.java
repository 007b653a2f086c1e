/*
 * Date-picker callback bound to a GuiHuanjySecondDateClickListener. It writes the chosen date into
 * guihuanView, or clears the field when the dialog is cancelled.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class GuiHuanjyThirdDateCallback implements DatePickerDialog.DateSelectListener{
    final GuiHuanjySecondDateClickListener clickListener;
    GuiHuanjyThirdDateCallback(GuiHuanjySecondDateClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onDateCancelled() {
        clickListener.activity.guihuanView.setText("");
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int day) {
        // Adds one to the zero-based picker month; index 11 and day 3 give year-12-3, with no zero
        // padding.
        String dateStr = String.format("%d-%d-%d", year,month + 1, day);
        clickListener.activity.guihuanView.setText(dateStr);
    }
}
