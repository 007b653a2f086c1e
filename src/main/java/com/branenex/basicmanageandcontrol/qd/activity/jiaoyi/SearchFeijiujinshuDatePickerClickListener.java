package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class SearchFeijiujinshuDatePickerClickListener
  implements View.OnClickListener
{
  final SearchFeijiujinshuActivity activity;
  
  SearchFeijiujinshuDatePickerClickListener(SearchFeijiujinshuActivity paramSearchFeijiujinshuActivity)
  {
    activity = paramSearchFeijiujinshuActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    Calendar localCalendar = Calendar.getInstance();
    // Opens the picker on today's date. Calendar fields 1, 2 and 5 are year, zero-based month and
    // day of month.
    new DatePickerDialog(activity.context, new SearchFeijiujinshuDateSetListener(this), localCalendar.get(1), localCalendar.get(2), localCalendar.get(5), true).show();
  }
}
