/*
 * Click handler with two paths. When the activity's flag is "bg" it calls logoffTrade and stays on
 * the screen. Otherwise it opens JiaoyiListActivity with list 5 and empty RequestParams, then
 * finishes the current screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class NavigateToListListener implements OnClickListener {
  NavigateToListListener(RegisterBaofeijyActivity parameter) {
    this.activity = parameter;
  }
  
  public void onClick(View view)
  {
    Intent intent = new Intent();
    // The null check sends an unset flag down the list path.
    if ((activity.flag != null) && (activity.flag.equals("bg")))
    {
      activity.logoffTrade();
      return;
    }
    intent.setClass(activity.context, JiaoyiListActivity.class);
    intent.putExtra("list", 5);
    intent.putExtra("param", new com.loopj.android.http.RequestParams());
    activity.startActivity(intent);
    activity.finish();
  }

private final RegisterBaofeijyActivity activity;
}
