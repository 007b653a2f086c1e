/*
 * Writes the picked date into DdcListActivity's createTimeView, or empties it on cancel, for
 * DdcSearchClickListener to read later.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class DdcDatePickListener implements DatePickerDialog.DateSelectListener {
    final DdcDateClickListener parent;

    DdcDatePickListener(DdcDateClickListener dateClickListener) {
        parent = dateClickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // %d adds no zero padding, so month index 2 and day 7 print as the year followed by -3-7.
        parent.activity.createTimeView.setText(
                String.format("%d-%d-%d", new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(day)}));
    }

    @Override
    public void onDateCancelled() {
        // An emptied field makes the next search send an empty searchKey1.
        parent.activity.createTimeView.setText("");
    }
}
