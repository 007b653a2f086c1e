package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class SearchGuanzhidaojuCloseListener
  implements View.OnClickListener
{
  final SearchGuanzhidaojuActivity activity;
  
  SearchGuanzhidaojuCloseListener(SearchGuanzhidaojuActivity paramSearchGuanzhidaojuActivity)
  {
    activity = paramSearchGuanzhidaojuActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // Closes the search screen without searching or passing anything back.
    activity.finish();
  }
}
