/*
 * Opens RegisterJiayoujyActivity from the Feijiujinshu search screen with the extra flag set to
 * dj. The search activity is not finished here, so it stays underneath the new screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

class SearchFeijiujinshuRegisterListener
  implements View.OnClickListener
{
  final SearchFeijiujinshuActivity activity;
  
  SearchFeijiujinshuRegisterListener(SearchFeijiujinshuActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent();
    intent.setClass(activity.context, RegisterJiayoujyActivity.class);
    intent.putExtra("flag", "dj");
    activity.startActivity(intent);
  }
}
