/*
 * Opens a date dialog preset to today when its view is clicked. The dialog gets a
 * CancelDatePickerCallbackListener that holds this listener, so the chosen date lands in the same
 * activity's time field.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

/**
 * 
 * 境外来华人员退出登记
 */
class CancelDatePickerClickListener implements View.OnClickListener {
    
    final CancelForeignerActivity cancelActivity;
    
    CancelDatePickerClickListener(CancelForeignerActivity cancelActivity){
        this.cancelActivity = cancelActivity;
    }
    
    @Override
    public void onClick(View view) {
        final Calendar ca = Calendar.getInstance();
        // Calendar.MONTH is zero-based, and the callback adds one when it formats the result.
        DatePickerDialog dialog = new DatePickerDialog(cancelActivity.context,
                new CancelDatePickerCallbackListener(this),
                ca.get(Calendar.YEAR), ca.get(Calendar.MONTH),
                ca.get(Calendar.DAY_OF_MONTH), true);
        dialog.show();
    }
}
