/*
 * Finishes the Jiayou search activity when its view is clicked, going back to the screen beneath
 * it on the back stack.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class SearchJiayouCloseListener
  implements View.OnClickListener
{
  final SearchJiayouActivity activity;
  
  SearchJiayouCloseListener(SearchJiayouActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    activity.finish();
  }
}
