/*
 * Click handler that shows a DatePickerDialog opened at today. The result goes to
 * GuiHuanjyThirdDateCallback, which fills guihuanView or clears it on cancel.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

import java.util.Calendar;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class GuiHuanjySecondDateClickListener implements View.OnClickListener{
    final RegisterGuiHuanjyActivity activity;
    GuiHuanjySecondDateClickListener(RegisterGuiHuanjyActivity registerActivity) {
        activity = registerActivity;
    }
    @Override
    public void onClick(View view) {
        // A new Calendar on each click, so the dialog opens on today rather than on an earlier
        // pick.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(
                activity.context, new GuiHuanjyThirdDateCallback(this),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                true);
        dialog.show();
    }
}
