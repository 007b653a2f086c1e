/*
 * Opens the date dialog preset to the current day and gives it a DatePickerCallback, which writes
 * the chosen date back into the registration activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

/**
 * Listener类 选择日期
 */
class DatePickerClickListener implements
	android.view.View.OnClickListener {

	final RegisterAtmActivity activity;

    /**
     * 构造方法
     * 
     * @param activity
     */
    DatePickerClickListener(RegisterAtmActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
		// Calendar.MONTH is zero-based; the callback adds 1 when it formats the result.
		Calendar c = Calendar.getInstance();  
        DatePickerDialog dateDialog = new DatePickerDialog(  
        		activity.context,new DatePickerCallback(this),c.get(Calendar.YEAR), c.get(Calendar.MONTH),  
                 c.get(Calendar.DAY_OF_MONTH),true);                     
          dateDialog.show(); 
    }

}
