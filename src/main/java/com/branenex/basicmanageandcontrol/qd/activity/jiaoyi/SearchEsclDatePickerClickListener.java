package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class SearchEsclDatePickerClickListener
  implements View.OnClickListener
{
  final SearchEsclActivity activity;
  
  SearchEsclDatePickerClickListener(SearchEsclActivity paramSearchEsclActivity)
  {
    activity = paramSearchEsclActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    Calendar localCalendar = Calendar.getInstance();
    // Opens the picker on today's date. MONTH is zero-based.
    new DatePickerDialog(activity.context, new SearchEsclDateSetListener(this), localCalendar.get(Calendar.YEAR), localCalendar.get(Calendar.MONTH), localCalendar.get(Calendar.DAY_OF_MONTH), true).show();
  }
}
