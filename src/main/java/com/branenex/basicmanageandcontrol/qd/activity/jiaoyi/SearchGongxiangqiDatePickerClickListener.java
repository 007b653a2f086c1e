/*
 * Opens the DatePickerDialog for the Gongxiangqiche search screen on click, and routes the chosen
 * date to a SearchGongxiangqiDateSetListener, which fills the activity's quecheTimeView. The
 * dialog uses activity.context, so that field must be set before the first click.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class SearchGongxiangqiDatePickerClickListener
  implements View.OnClickListener
{
  final SearchGongxiangqicheActivity activity;
  
  SearchGongxiangqiDatePickerClickListener(SearchGongxiangqicheActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    Calendar calendar = Calendar.getInstance();
    // Opens the picker on today's date. MONTH is zero-based.
    new DatePickerDialog(activity.context, new SearchGongxiangqiDateSetListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true).show();
  }
}
