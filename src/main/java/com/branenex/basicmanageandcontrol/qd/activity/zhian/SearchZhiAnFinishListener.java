/*
 * Click handler that calls finish() on the SearchZhiAnActivity passed to its constructor, so
 * tapping the bound view closes that search screen and returns to the previous one.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class SearchZhiAnFinishListener implements View.OnClickListener
{

    final SearchZhiAnActivity searchActivity;

    SearchZhiAnFinishListener(SearchZhiAnActivity searchActivity)
    {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onClick(View v)
    {
        searchActivity.finish();
    }
}
