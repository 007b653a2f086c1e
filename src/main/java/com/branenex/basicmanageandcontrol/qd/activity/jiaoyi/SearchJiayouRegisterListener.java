/*
 * Opens RegisterJiayoujyActivity from the Jiayou search screen with the extra flag set to dj. The
 * search activity is not finished, so Back returns to it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

class SearchJiayouRegisterListener
  implements View.OnClickListener
{
  final SearchJiayouActivity activity;
  
  SearchJiayouRegisterListener(SearchJiayouActivity activity)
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
