package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog.DateSelectListener;

class YinshuaEndDateSetListener implements DateSelectListener {
    final YinshuaEndDatePickClickListener owner;

    YinshuaEndDateSetListener(YinshuaEndDatePickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
        // The month arrives zero-based, hence +1, and nothing is zero-padded.
        String month = String.format("%d-%d-%d", i, i1 + 1, i2);
        owner.activity.jhrqText.setText(month);
    }

    @Override
    public void onDateCancelled() {
        // Cancelling clears jhrqText rather than keeping the old value.
        owner.activity.jhrqText.setText("");
    }

}
