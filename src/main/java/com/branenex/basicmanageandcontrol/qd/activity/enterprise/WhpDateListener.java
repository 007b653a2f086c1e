/*
 * Receives the outcome of a date picker opened through a DatePickerDialogClickListener and writes
 * it into the whpscxkzyxq text view of that listener's activity. Cancelling clears the field.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.widget.DatePicker;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;
import com.branenex.basicmanageandcontrol.qd.R;

/*设置时间的监听*/
class WhpDateListener implements DatePickerDialog.DateSelectListener {

    final  DatePickerDialogClickListener owner;
    WhpDateListener(DatePickerDialogClickListener owner){
        this.owner=owner;
    }

    /**
     * 取消
     */
    @Override
    public void onDateCancelled() {
        TextView whpZyxq = (TextView) owner.activity.findViewById(R.id.whpscxkzyxq);
        whpZyxq.setText("");
    }

    /**
     * 点击时间的确定
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, hence the +1, and no part is zero-padded, so month index 0
        // with day 5 gives text ending in "-1-5".
        String data=String.format("%d-%d-%d", year, monthOfYear+1, dayOfMonth);
        TextView whpZyxq = (TextView) owner.activity.findViewById(R.id.whpscxkzyxq);
        whpZyxq.setText(data);
    }
}
