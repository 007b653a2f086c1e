/*
 * Writes the date chosen in a dialog started by YzdhxpDateClickListener into the yzdscxkzyxq text
 * view, reaching the activity through the owner listener. A cancelled pick empties the field
 * instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.widget.DatePicker;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;
import com.branenex.basicmanageandcontrol.qd.R;

/*设置时间的监听*/
class YzdhxpDateListener implements DatePickerDialog.DateSelectListener {

    final  YzdhxpDateClickListener owner;
    YzdhxpDateListener(YzdhxpDateClickListener owner){
        this.owner=owner;
    }
    /**
     * 取消
     */
    @Override
    public void onDateCancelled() {
        TextView  yzdScxkzyxq= (TextView) owner.activity.findViewById(R.id.yzdscxkzyxq);
        yzdScxkzyxq.setText("");
    }

    /**
     * 点击时间的确定
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The month arrives zero-based and is printed without padding, so index 11 with day 3
        // gives a string ending in "-12-3".
        String data=String.format("%d-%d-%d", year, monthOfYear+1, dayOfMonth);
        TextView  yzdScxkzyxq= (TextView) owner.activity.findViewById(R.id.yzdscxkzyxq);
        yzdScxkzyxq.setText(data);
    }
}
