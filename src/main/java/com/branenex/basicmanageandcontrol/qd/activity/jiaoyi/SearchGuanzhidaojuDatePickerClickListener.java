package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class SearchGuanzhidaojuDatePickerClickListener
  implements View.OnClickListener
{
  final SearchGuanzhidaojuActivity activity;
  
  SearchGuanzhidaojuDatePickerClickListener(SearchGuanzhidaojuActivity paramSearchGuanzhidaojuActivity)
  {
    activity = paramSearchGuanzhidaojuActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    Calendar localCalendar = Calendar.getInstance();
    // Opens the picker on today's date. MONTH is zero-based.
    new DatePickerDialog(activity.context, new SearchGuanzhidaojuDateSetListener(this), localCalendar.get(Calendar.YEAR), localCalendar.get(Calendar.MONTH), localCalendar.get(Calendar.DAY_OF_MONTH), true).show();
  }
}
