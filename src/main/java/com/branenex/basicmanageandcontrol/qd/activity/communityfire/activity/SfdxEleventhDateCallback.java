/*
 * Puts the date chosen in the dialog opened by SfdxEleventhDatePickListener into the activity's
 * jcglrqYsText, and blanks that field when the dialog is cancelled.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

// 第十一颗日期选择完成后的回写回调。
class SfdxEleventhDateCallback implements DatePickerDialog.DateSelectListener {
    final SfdxEleventhDatePickListener opener;

    SfdxEleventhDateCallback(SfdxEleventhDatePickListener opener) {
        this.opener = opener;
    }

    @Override
    public void onDateCancelled() {
        // Cancelling removes any earlier date rather than keeping it.
        opener.activity.jcglrqYsText.setText("");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // ++month converts the picker's zero-based month to 1–12 without padding. For example,
        // month 0 and day 15 give the text "-1-15" after the year.
        String texdata = String.format("%d-%d-%d", year, ++month, dayOfMonth);
        opener.activity.jcglrqYsText.setText(texdata);
    }
}
