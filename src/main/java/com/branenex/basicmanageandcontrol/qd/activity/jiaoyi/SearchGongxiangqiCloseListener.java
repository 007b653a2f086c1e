/*
 * Finishes the Gongxiangqiche search activity when its view is clicked, dropping back to the
 * screen beneath it on the back stack.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class SearchGongxiangqiCloseListener
  implements View.OnClickListener
{
  final SearchGongxiangqicheActivity activity;
  
  SearchGongxiangqiCloseListener(SearchGongxiangqicheActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    activity.finish();
  }
}
