/*
 * Finishes the Guanzhidaoju search activity when its view is clicked, returning the user to the
 * screen beneath it on the back stack.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class SearchGuanzhidaojuCloseListener
  implements View.OnClickListener
{
  final SearchGuanzhidaojuActivity activity;
  
  SearchGuanzhidaojuCloseListener(SearchGuanzhidaojuActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    activity.finish();
  }
}
