/*
 * Opens the DatePickerDialog, preset to today's date, whenever the bound view is clicked. It hands
 * the dialog a YzdhxpDateListener, which writes the choice back into RegisterYzdhxpActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.annotation.SuppressLint;
import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

/*日期的点击监听*/
class YzdhxpDateClickListener implements View.OnClickListener{
    final  RegisterYzdhxpActivity activity;

    YzdhxpDateClickListener(RegisterYzdhxpActivity activity){
        this.activity=activity;
    }

    /**
     * 日期选择框显示
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View view) {
        final Calendar c = Calendar.getInstance();
        // A fresh dialog and listener are built on every click, so no state carries over between
        // picks.
        final DatePickerDialog dialog = new DatePickerDialog(activity.context, new YzdhxpDateListener(this), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), true);
        dialog.show();

    }
}
