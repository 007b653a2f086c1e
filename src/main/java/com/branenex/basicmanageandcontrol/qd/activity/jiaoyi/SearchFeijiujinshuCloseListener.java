/*
 * Finishes the Feijiujinshu search activity when its view is clicked, which returns the user to
 * the screen beneath it on the back stack.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class SearchFeijiujinshuCloseListener
  implements View.OnClickListener
{
  final SearchFeijiujinshuActivity activity;
  
  SearchFeijiujinshuCloseListener(SearchFeijiujinshuActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    activity.finish();
  }
}
