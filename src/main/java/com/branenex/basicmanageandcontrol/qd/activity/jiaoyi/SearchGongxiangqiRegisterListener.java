package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

class SearchGongxiangqiRegisterListener
  implements View.OnClickListener
{
  final SearchGongxiangqicheActivity activity;
  
  SearchGongxiangqiRegisterListener(SearchGongxiangqicheActivity paramSearchGongxiangqicheActivity)
  {
    activity = paramSearchGongxiangqicheActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(activity.context, RegisterJiayoujyActivity.class);
    localIntent.putExtra("flag", "dj");
    // Opens the register screen with flag "dj". This screen is not finished, so going back returns
    // to the search form.
    activity.startActivity(localIntent);
  }
}
