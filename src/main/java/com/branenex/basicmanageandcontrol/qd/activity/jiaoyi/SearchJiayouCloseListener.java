package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class SearchJiayouCloseListener
  implements View.OnClickListener
{
  final SearchJiayouActivity activity;
  
  SearchJiayouCloseListener(SearchJiayouActivity paramSearchJiayouActivity)
  {
    activity = paramSearchJiayouActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // Closes the search screen without searching or passing anything back.
    activity.finish();
  }
}
