package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog.DateSelectListener;

class YinshuaDateSetListener implements DateSelectListener {
    final YinshuaDatePickClickListener owner;

    YinshuaDateSetListener(YinshuaDatePickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
        // The month arrives zero-based, hence +1. Values are not zero-padded, so month 3 and day 5
        // print as 3 and 5.
        String month = String.format("%d-%d-%d", i, i1 + 1, i2);
        owner.activity.buyDateText.setText(month);
    }

    @Override
    public void onDateCancelled() {
        // Cancelling clears any earlier date.
        owner.activity.buyDateText.setText("");
    }
}
