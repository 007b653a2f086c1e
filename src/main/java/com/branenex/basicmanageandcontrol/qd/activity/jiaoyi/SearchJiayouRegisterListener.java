package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

class SearchJiayouRegisterListener
  implements View.OnClickListener
{
  final SearchJiayouActivity activity;
  
  SearchJiayouRegisterListener(SearchJiayouActivity paramSearchJiayouActivity)
  {
    activity = paramSearchJiayouActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(activity.context, RegisterJiayoujyActivity.class);
    localIntent.putExtra("flag", "dj");
    // Opens the register screen with flag "dj". This screen stays open, so going back returns to
    // the search form.
    activity.startActivity(localIntent);
  }
}
