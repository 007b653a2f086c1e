/*
 * Starts a new filtered search from LittleHelperActivity's search box. The entered text goes into
 * filterText, the list is emptied, and paging is reset to page 1 in refresh mode before
 * loadFeedbackPage runs.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class LittleHelperSearchClickListener implements View.OnClickListener
{
    final LittleHelperActivity activity;

    LittleHelperSearchClickListener(LittleHelperActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.filterText = activity.searchInput.getText().toString();
        // The literal text "null" is treated as no filter.
        if (activity.filterText.equals("null"))
        {
            activity.filterText = "";
        }
        activity.feedbackList.clear();
        activity.adapter.notifyDataSetChanged();
        activity.hasMoreData = true;
        activity.itemOffset = 1;
        activity.currentPage = 1;
        activity.loadFeedbackPage(1, activity.pageSize);
    }
}
